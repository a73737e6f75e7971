/*
 * Save button of the add-email contact dialog. It reads the name and email from the dialog view
 * and rejects an empty or malformed email with a toast. It then stores the two checkbox choices in
 * the app settings, starts email alerts to the contact and reopens the contacts screen that
 * mainFlow selects.
 */
package com.sydetec.droid.maudit.screens;

import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;

class EmailSaveClick extends ClickListenerBase<MainActivity> {
	private final View view;
	private final CheckBox firstCheck,secondCheck;
	private final boolean mainFlow;
	public EmailSaveClick(MainActivity ac,View view,CheckBox cb1,CheckBox cb2,boolean mainFlow) {
		super(ac,AnalyticsEvent.CLICK_ADD_CONTACT_EMAILSAVE_SOS);
		this.view = view;
		this.firstCheck = cb1;
		this.secondCheck = cb2;
		this.mainFlow = mainFlow;
	}
	@Override
	protected final void handleClick(View v) {
		// Appending "" turns each Editable into a String.
		String name = ((EditText)view.findViewById(R.id.Dialog_name_box)).getText()+"";
		String email = ((EditText)view.findViewById(R.id.Dialog_text_box)).getText()+"";
		if ( StringUtils.isEmpty(email) ) {
			Toast.makeText(activity, "Please enter email", Toast.LENGTH_LONG).show();
			return;
		}
		// Patterns.EMAIL_ADDRESS is the platform's address pattern. Both checks return before any
		// settings change, so the checkbox values are saved only for an address that passes.
		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			Toast.makeText(activity, "Please enter a valid email", Toast.LENGTH_LONG).show();
			return;
		}
		if ( StringUtils.isEmpty(name) )
			name = email;

		AuditApp.getSettings().setAlarmContact(firstCheck.isChecked());
		AuditApp.getSettings().setWalkContact(secondCheck.isChecked());

		TrackingAlertManager.getInstance().startEmail(email, name);

		if ( mainFlow )
			ScreenRegistry.contacts.open(activity);
		else
			ScreenRegistry.sosContacts.open(activity);
	}
}
