package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;

/**
 * Asks the user to confirm granting device admin rights, and OK goes on to MakeAdminConfirmAction.
 */
public class MakeAdminAction extends AdminClickAction {
	public MakeAdminAction(MainActivity activity,DeviceManager policy) {
		super(activity,AnalyticsEvent.CLICK_MAKEADMIN,policy);
	}
	@Override
	protected void handleClick(View v) {
		String s = AppLabels.Title.getText(activity);
		// s and appName both read the same title text.
		String appName = AppLabels.Title.getText(activity);
		String message = s + " is not a Device Admin.";
			
		message += " Press OK to grant Admin rights to " + appName +".";
		AlertDialogBuilder alert = new AlertDialogBuilder(activity);
		alert.setIcon(R.drawable.ic_action_back).setTitle("Device Admin Permission").setMessage(message).
				setPositiveButton("OK", new MakeAdminConfirmAction(activity,policy)).
				setNegativeButton("CANCEL", null);
        alert.show();
	}
}
