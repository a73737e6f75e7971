/*
 * OK handler of the parental password dialog. It compares the typed text with the stored parental
 * password using exact, case-sensitive equals. On a match it turns the parental lock off and
 * starts admin activation with request code 10; otherwise it shows the wrong-password dialog.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.EditText;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.DeviceManager;

class ParentalPasswordAction extends AdminClickAction {
	private final EditText editText;
	ParentalPasswordAction(MainActivity activity,DeviceManager policy,EditText editText) {
		super(activity,AnalyticsEvent.CLICK_MAKEADMIN_PARENTAL_PWD,policy);
		this.editText = editText;
	}
	@Override
	protected void handleClick(View v) {
		String enteredPasscode = editText.getText().toString();
		String passcode = AuditApp.getSettings().getParentalPassword();
		// If getParentalPassword returns null, equals returns false and the wrong-password dialog
		// is shown.
		if (enteredPasscode.equals(passcode)) {
			AuditApp.getSettings().setParentalLockActive(false);
			startAdminActivation(10);
		} else{
			showWrongPasswordDialog();
		}
	}
}
