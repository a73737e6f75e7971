/*
 * Handles confirming the SOS contact options dialog by obtaining an e-mail contact. When some app
 * can handle a pick from the e-mail contacts list, it saves the two checkbox states to the
 * settings and starts that picker. Otherwise it shows an Add Email dialog whose SAVE button goes
 * to EmailSaveClick with the checkboxes and the allowEmpty flag. Both paths dismiss the options
 * dialog first.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.util.AndroidUtils;

class PickEmailContactAction extends OptionsClickHandler {
    /**
     * Passed unchanged to EmailSaveClick; this class does not otherwise read it.
     */
    private final boolean allowEmpty;

    public PickEmailContactAction(MainActivity activity,
                                  AlertDialog dialog,
                                  CheckBox alarmContactOption,
                                  CheckBox walkContactOption,
                                  boolean allowEmpty) {
        super(activity, AnalyticsEvent.CLICK_ADD_CONTACT_EMAIL_SOS, dialog, alarmContactOption, walkContactOption);
        this.allowEmpty = allowEmpty;
    }

    @Override
    protected void onConfirm() {
        if (AndroidUtils.isIntentResolvable(activity, new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI))) {//checking that an app can handle the intent
            // The checkbox states are stored here only on the picker path; on the manual path the
            // checkboxes themselves are handed to EmailSaveClick.
            AuditApp.getSettings().setAlarmContact(firstOption.isChecked());
            AuditApp.getSettings().setWalkContact(secondOption.isChecked());
            // A second, identical intent is built for the launch; the one in the condition is used
            // only for the resolvability check.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
            AndroidUtils.dismissDialog(dialog);
            // Request code 9 is what MainActivity's result handling (ActivityResultHandler) takes for a picked e-mail.
            activity.startActivityForResult(intent, 9);
        } else {
            AndroidUtils.dismissDialog(dialog);
            View view = AndroidUtils.inflateView(activity, R.layout.addressbooksos);
            new AlertDialogBuilder(activity)
                    .setTitle("Add Email")
                    .setView(view)
                    .setPositiveButton("SAVE", new EmailSaveClick(activity, view, firstOption, secondOption, allowEmpty))
                    .setNegativeButton("CANCEL", null)
                    .show();
        }
    }
}
