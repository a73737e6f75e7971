/*
 * Save button of the add-phone dialog, also used by PickContactClick when no contact picker
 * exists. It reads the name and number from the dialog view and rejects an empty number with a
 * toast. It then records the two checkbox choices in settings, starts alarm alerts to the number
 * and reopens the contacts screen that mainFlow selects.
 */
package com.sydetec.droid.maudit.screens;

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

class PhoneSaveClick extends ClickListenerBase<MainActivity> {
	private final View view;
	private final CheckBox firstCheck,secondCheck;
	private final boolean mainFlow;
	public PhoneSaveClick(MainActivity ac,View view,CheckBox cb1,CheckBox cb2,boolean mainFlow) {
		super(ac,AnalyticsEvent.CLICK_ADD_CONTACT_PHONE_SOS);
		this.view = view;
		this.firstCheck = cb1;
		this.secondCheck = cb2;
		this.mainFlow = mainFlow;
	}
	@Override
	protected final void handleClick(View v) {
		String name = ((EditText)view.findViewById(R.id.Dialog_name_box)).getText()+"";
		String phone = ((EditText)view.findViewById(R.id.Dialog_text_box)).getText()+"";
		// Unlike the email dialog, the number gets no format check; any non-empty text is
		// accepted.
		if ( StringUtils.isEmpty(phone) ) {
			Toast.makeText(activity, "Please enter phone", Toast.LENGTH_LONG).show();
			return;
		}
		// A blank name falls back to the number. Since the number is non-empty at this point, the
		// saved contact always has a display name.
		if ( StringUtils.isEmpty(name) ) {
			name = phone;
		}
		AuditApp.getSettings().setAlarmContact(firstCheck.isChecked());
		AuditApp.getSettings().setWalkContact(secondCheck.isChecked());
		TrackingAlertManager.getInstance().startAlarm(phone, name);
		if ( mainFlow )
			ScreenRegistry.contacts.open(activity);
		else
			ScreenRegistry.sosContacts.open(activity);
	}
}
