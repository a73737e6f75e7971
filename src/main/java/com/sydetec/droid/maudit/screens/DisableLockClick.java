/*
 * First step of turning off the device lock. The click shows a YES/NO dialog with the app icon and
 * title. Only YES continues, handing the same DeviceManager to DisableLockConfirmClick; NO just
 * closes the dialog.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;

class DisableLockClick extends ClickListenerBase<MainActivity>{
	/**
	 * Not used in this class; it is only passed through to the confirm step.
	 */
	private final DeviceManager lockState;

	DisableLockClick(MainActivity ac,DeviceManager lockState) {
		super(ac,AnalyticsEvent.DISABLE_LOCK);
		this.lockState = lockState;
	}
	@Override
	protected void handleClick(View v) {
		new AlertDialogBuilder(activity).setIcon(AppLabels.Icon.getIcon(activity)).
		setTitle(AppLabels.Title.getText(activity)).
		setMessage("Do you want to disable the password ?").
		setPositiveButton("YES", new DisableLockConfirmClick(activity,lockState)).
		setNegativeButton("NO", null).show();
	}

}
