package com.sydetec.droid.antivirus.ui;

import android.view.View;

import com.sydetec.droid.scan.ThreatSignatureUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.stats.SelroTraStats;

/**
 * Confirm handler for the signature update dialog.
 */
class UpdateSignaturesClickListener extends ClickListenerBase<MainActivity> {
  UpdateSignaturesClickListener(MainActivity activity) { super(activity); }
  @Override
  protected void handleClick(View v){
    // The time is stored before the update starts, so it is set even if the update later fails.
    SelroTraStats.getInstance().setVirusDefinitionsUpdatedOn(System.currentTimeMillis());
    ThreatSignatureUtils.updateSignatures(activity, new UpdateResultCallback(activity));
  }
}
