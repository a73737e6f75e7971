package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;

/**
 * Requires the parental password first when parental control is enabled and its lock is active;
 * otherwise it starts admin activation with request code 10.
 */
public class  MakeAdminConfirmAction extends AdminClickAction {
	public MakeAdminConfirmAction(MainActivity activity, DeviceManager policy) {
		super(activity,AnalyticsEvent.CLICK_MAKEADMIN_CONFIRM,policy);
	}
	@Override
	protected void handleClick(View v) {
		AppSettings settings = AuditApp.getSettings();
		if (settings.isParentalControlEnabled() && settings.isParentalLockActive()) {
			showPasswordDialog();
		} else {
			this.startAdminActivation(10);
		}
	}
}
