/*
 * Saves the three activity-collection choices from the settings dialog when its OK button is
 * clicked. The checkboxes are read from the dialog view captured at construction, and their states
 * are written into the shared AppSettings object.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.CheckBox;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;

class ActivitySettingsClick extends ClickListenerBase<MainActivity> {
    private final View view;

    ActivitySettingsClick(final MainActivity activity, View view) {
        // Passes the save event code to the base listener along with the activity.
        super(activity, AnalyticsEvent.CLICK_SAVE_ACTIVITY_SETTINGS);
        this.view = view;
    }

    @Override
    protected void handleClick(View v) {
        try{
            // Looks the boxes up in the stored dialog view, not in v, which is the clicked button.
            CheckBox chkCallLogs = (CheckBox)view.findViewById(R.id.chkCallLogs);
            CheckBox chkSMSLogs = (CheckBox)view.findViewById(R.id.chkSMSLogs);
            CheckBox chkLocation = (CheckBox)view.findViewById(R.id.chkLocation);
            AppSettings settings = AuditApp.getSettings();
            settings.setActivityLocation(chkLocation.isChecked());
            settings.setActivityCall(chkCallLogs.isChecked());
            settings.setActivitySms(chkSMSLogs.isChecked());
        }catch(Throwable th) {
            ErrorLogger.printIfPresent(th);
        }
    }
}
