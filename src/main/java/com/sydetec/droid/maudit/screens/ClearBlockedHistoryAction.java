package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;

class ClearBlockedHistoryAction extends ClickListenerBase<MainActivity> {
	ClearBlockedHistoryAction(MainActivity activity) {super(activity,AnalyticsEvent.CLICK_DELETEBLOCKEDHISTORY);}
	@Override protected void handleClick(View view) {
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		builder.setTitle("Confirm").setMessage("Are you sure you want to clear Blocked Events.")
		       .setPositiveButton("YES", new ClearBlockedConfirmAction(activity))
		       .setNegativeButton("NO",null)
			   .show();
	}
}
