/*
 * On click, reads the three backup checkboxes from the settings view and stores each checked state
 * as a boolean preference. Any error, such as a missing view or one that is not a CheckBox, is
 * passed to ErrorLogger and not rethrown.
 */
package com.sydetec.droid.maudit.ui;

import android.view.View;
import android.widget.CheckBox;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.util.ErrorLogger;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.PreferenceStore;

class SaveBackupSettingsClick extends ClickListenerBase<MainActivity> {
    private final View settingsView;

    SaveBackupSettingsClick(MainActivity parent,View settingsView) {
        super(parent, AnalyticsEvent.CLICK_SAVE_BACKUP_SETTINGS);
        this.settingsView = settingsView;
    }

    @Override
    protected void handleClick(View v) {
        try {
            // The ids are looked up in settingsView, not in the clicked view, so the settings
            // layout must contain all three checkboxes.
            View contactsBackup = settingsView.findViewById(R.id.chkContacts);
            View callLogBackup  = settingsView.findViewById(R.id.chkBackupCallLogs);
            View smsBackup      = settingsView.findViewById(R.id.chkBackupSMSLogs);
            // All three casts and reads run before any write, so a failure at this stage stores
            // nothing.
            boolean shouldBackupContacts = ((CheckBox) contactsBackup).isChecked();
            boolean shouldBackupCallLogs = ((CheckBox) callLogBackup).isChecked();
            boolean shouldBackupSms      = ((CheckBox) smsBackup).isChecked();
            // All three flags go under the "SelroTra" group; a failure partway leaves the
            // earlier flags written and the later ones unchanged.
            PreferenceStore.getInstance().putBoolean("SelroTra","backupContacts",shouldBackupContacts);
            PreferenceStore.getInstance().putBoolean("SelroTra","backupCalls",shouldBackupCallLogs);
            PreferenceStore.getInstance().putBoolean("SelroTra","backupSms",shouldBackupSms);
        }
        catch(Throwable t) { ErrorLogger.printIfPresent(t); }
    }

}
