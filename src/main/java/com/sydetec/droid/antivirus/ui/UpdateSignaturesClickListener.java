/*
 * OK handler of the update confirmation dialog. It starts the signature update with an
 * UpdateResultCallback for the same activity, so the outcome is recorded and shown there.
 */
package com.sydetec.droid.antivirus.ui;

import android.view.View;

import com.sydetec.droid.scan.ThreatSignatureUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

class UpdateSignaturesClickListener extends ClickListenerBase<MainActivity> {
  UpdateSignaturesClickListener(MainActivity activity) { super(activity); }
  @Override
  protected void handleClick(View v){
    ThreatSignatureUtils.updateSignatures(activity, new UpdateResultCallback(activity));
  }
}
