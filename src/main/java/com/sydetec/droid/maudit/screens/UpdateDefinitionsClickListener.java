/*
 * Click handler that opens the signature update confirmation through
 * SignatureUpdateDialogs.confirmUpdate with true. It hands the CLICK_AV_UPDATE event code to its
 * base class.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.droid.antivirus.ui.SignatureUpdateDialogs;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;

import static com.sydetec.eventcodes.AnalyticsEvent.CLICK_AV_UPDATE;

class UpdateDefinitionsClickListener extends ClickListenerBase<MainActivity> {
	UpdateDefinitionsClickListener(final MainActivity activity) {
		super(activity,CLICK_AV_UPDATE);
	}
	@Override
	protected void handleClick(final View v) {
		SignatureUpdateDialogs.confirmUpdate(activity,true);
	}
}
