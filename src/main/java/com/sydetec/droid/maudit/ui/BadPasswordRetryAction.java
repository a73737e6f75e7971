/*
 * OK handler of the wrong-password dialog. Tagged CLICK_MAKEADMIN_PARENTAL_BADPWD, it reopens the
 * parental password dialog so each wrong entry can be followed by another try.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;

class BadPasswordRetryAction extends AdminClickAction {
	BadPasswordRetryAction(MainActivity activity,DeviceManager policy) {
		super(activity,AnalyticsEvent.CLICK_MAKEADMIN_PARENTAL_BADPWD,policy);
	}
	@Override
	protected void handleClick(View v) {
		showPasswordDialog();
	}
}
