/*
 * Confirm action of the add-contact options dialog. It saves the two checkbox options and closes
 * the dialog. It then either launches the system phone-contact picker for a result, or, when
 * nothing can handle that intent, opens a manual phone-entry dialog whose SAVE goes to
 * PhoneSaveClick.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;

class PickContactClick extends OptionsClickHandler {
	/**
	 * Passed on as PhoneSaveClick's mainFlow flag: true returns to the main contacts screen, false
	 * to the SOS contacts screen.
	 */
	private final boolean sosEnabled;
	public PickContactClick(MainActivity ac,AlertDialog dialog,CheckBox cb1,CheckBox cb2,boolean sosEnabled) {
		super(ac,AnalyticsEvent.CLICK_ADD_CONTACT_PHONE_SOS,dialog,cb1,cb2);
		this.sosEnabled = sosEnabled;
	}
	@Override
	protected void onConfirm() {
		// ACTION_PICK on the phone content URI lets the user choose a single phone number rather
		// than a whole contact.
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		// The options are stored before the branch, so the picker path and the manual path both
		// see the same settings.
		AuditApp.getSettings().setAlarmContact(firstOption.isChecked());
		AuditApp.getSettings().setWalkContact(secondOption.isChecked());
		AndroidUtils.dismissDialog(dialog);
	    // Request code 8 is what the activity's result handler (ActivityResultHandler) takes for a picked phone
	    // contact.
	    if (AndroidUtils.isIntentResolvable(activity,intent))
	        activity.startActivityForResult(intent, 8);
	    else {
			// No contact picker available, ask for the number directly
			AndroidUtils.dismissDialog(dialog);
			final View view = AndroidUtils.inflateView(activity,R.layout.dialog_editor_textbox);
			((TextView)view.findViewById(R.id.Dialog_Title_TextView)).setText("Phone");
			((EditText)view.findViewById(R.id.Dialog_text_box)).setInputType(InputType.TYPE_CLASS_NUMBER);
			new AlertDialogBuilder(activity).
			setTitle("Add Phone").
			setView(view).
			setPositiveButton("SAVE",new PhoneSaveClick(activity,view,firstOption,secondOption,sosEnabled)).
			setNegativeButton("CANCEL",null).
			show();
	    }
	}
}
