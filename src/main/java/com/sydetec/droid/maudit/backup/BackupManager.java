package com.sydetec.droid.maudit.backup;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.CursorUtils;
import com.sydetec.guard.model.AddressKind;
import com.sydetec.guard.model.AddressType;
import com.sydetec.guard.model.PhoneType;
import com.sydetec.util.ErrorLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backs up the address book, the SMS messages and the call log as .data files in the upload
 * directory, one record a tab-separated line; the sync then uploads them. A contact's line is
 * "id, name, type:number;..., type:email;..., type:street|city|region|postcode|country;...", the
 * form the restore reads back. The backups run on the app's task queue, the upload after them.
 */
public class BackupManager {
    private static BackupManager instance;

    public static synchronized BackupManager getInstance() {
        if (instance == null) {
            instance = new BackupManager();
        }
        return instance;
    }

    public void backupContacts(Activity activity) {
        runThenSync(contacts, shownAgain(activity));
    }

    public void backupSms(Activity activity) {
        runThenSync(sms, shownAgain(activity));
    }

    public void backupCalls(Activity activity) {
        runThenSync(calls, shownAgain(activity));
    }

    /** After a backup, the backup screen, still open, shows again: its last backup time and contacts count. */
    private static Runnable shownAgain(final Activity activity) {
        return new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity instanceof MainActivity && ((MainActivity) activity).getScreenState() == ScreenRegistry.backup) ScreenRegistry.backup.show((MainActivity) activity);
                    }
                });
            }
        };
    }

    /**
     * The scheduled sync (EventBus.scheduleSync): the backups that Settings' Backup Settings keep
     * on, then the sync.
     */
    public void backupAndSync() {
        AppSettings settings = AuditApp.getSettings();
        runThenSync(settings.isContactsBackupDisabled() ? null : contacts, settings.isSmsBackupDisabled() ? null : sms,
                settings.isCallsBackupDisabled() ? null : calls);
    }

    private final Runnable contacts = new Runnable() {
        @Override
        public void run() {
            int count = writeContacts(uploadFile("contacts"));
            SelroTraStats.getInstance().setNumContactsBackedUp(count);
            SelroTraStats.getInstance().setLastBackupTime(System.currentTimeMillis());
            AppUtils.showNotification("Contact Backup Completed.");
        }
    }, sms = new Runnable() {
        @Override
        public void run() {
            writeRows(Uri.parse("content://sms"), new String[] {"address", "body", "date", "type"}, uploadFile("sms"));
            SelroTraStats.getInstance().setLastBackupTime(System.currentTimeMillis());
            AppUtils.showNotification("SMS Backup Completed.");
        }
    }, calls = new Runnable() {
        @Override
        public void run() {
            writeRows(CallLog.Calls.CONTENT_URI, new String[] {CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE},
                    uploadFile("calls"));
            SelroTraStats.getInstance().setLastBackupTime(System.currentTimeMillis());
            AppUtils.showNotification("Call Log Backup Completed.");
        }
    };

    /** Runs the backups given (null for one left out) on the queue, then the sync. */
    private void runThenSync(final Runnable... backups) {
        EventBus.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (Runnable backup : backups) {
                    try {
                        if (backup != null) backup.run();
                    } catch (SecurityException e) {
                        // no read permission: nothing is written, so the last backup on the server stays
                        ErrorLogger.log(e);
                    }
                }
            }
        });
        EventBus.getInstance().sync();
    }

    private static File uploadFile(String name) {
        return new File(AppUtils.getFilePath(AuditApp.getSettings().uploadDir, name, 1));
    }

    /** Writes the contacts that have a phone, e-mail or address; returns how many. */
    private int writeContacts(File out) {
        Map<String, String[]> contacts = new LinkedHashMap<String, String[]>();
        Cursor c = query(Phone.CONTENT_URI, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.TYPE);
        try {
            while (c != null && c.moveToNext()) {
                add(contacts, c.getString(0), c.getString(1), 2, label(PhoneType.values(), c.getInt(3)) + ":" + clean(c.getString(2)));
            }
        } finally {
            CursorUtils.closeQuietly(c);
        }
        c = query(Email.CONTENT_URI, Email.CONTACT_ID, Email.DISPLAY_NAME, Email.ADDRESS, Email.TYPE);
        try {
            while (c != null && c.moveToNext()) {
                add(contacts, c.getString(0), c.getString(1), 3, label(AddressKind.values(), c.getInt(3)) + ":" + clean(c.getString(2)));
            }
        } finally {
            CursorUtils.closeQuietly(c);
        }
        c = query(StructuredPostal.CONTENT_URI, StructuredPostal.CONTACT_ID, StructuredPostal.DISPLAY_NAME, StructuredPostal.STREET,
                StructuredPostal.CITY, StructuredPostal.REGION, StructuredPostal.POSTCODE, StructuredPostal.COUNTRY, StructuredPostal.TYPE);
        try {
            while (c != null && c.moveToNext()) {
                add(contacts, c.getString(0), c.getString(1), 4, label(AddressType.values(), c.getInt(7)) + ":" + clean(c.getString(2)) + "|"
                        + clean(c.getString(3)) + "|" + clean(c.getString(4)) + "|" + clean(c.getString(5)) + "|" + clean(c.getString(6)));
            }
        } finally {
            CursorUtils.closeQuietly(c);
        }
        StringBuilder text = new StringBuilder();
        for (String[] cols : contacts.values()) {
            text.append(cols[0]).append('\t').append(cols[1]).append('\t').append(cols[2]).append('\t')
                .append(cols[3]).append('\t').append(cols[4]).append('\n');
        }
        write(out, text.toString());
        return contacts.size();
    }

    private static void add(Map<String, String[]> contacts, String id, String name, int column, String entry) {
        String[] cols = contacts.get(id);
        if (cols == null) {
            // the restore finds a backed-up contact on the phone by its id as display name
            cols = new String[] {clean(name), clean(name), "", "", ""};
            contacts.put(id, cols);
        }
        cols[column] = cols[column].length() == 0 ? entry : cols[column] + ";" + entry;
    }

    /** The label of the type whose Android code this is; "" for a type it does not name. */
    private static String label(Enum<?>[] types, int code) {
        for (Enum<?> type : types) {
            if (type instanceof PhoneType && ((PhoneType) type).getCode() == code) return ((PhoneType) type).label;
            if (type instanceof AddressKind && ((AddressKind) type).getCode() == code) return ((AddressKind) type).label;
            if (type instanceof AddressType && ((AddressType) type).getCode() == code) return ((AddressType) type).label;
        }
        return "";
    }

    /** Tabs, line ends and the separators the line uses become spaces. */
    private static String clean(String value) {
        return ErrorLogger.sanitize(value).replaceAll("[\\t\\n\\r;|]", " ");
    }

    private void writeRows(Uri uri, String[] columns, File out) {
        StringBuilder text = new StringBuilder();
        Cursor c = query(uri, columns);
        try {
            while (c != null && c.moveToNext()) {
                for (int i = 0; i < columns.length; i++) {
                    text.append(i == 0 ? "" : "\t").append(clean(c.getString(i)));
                }
                text.append('\n');
            }
        } finally {
            CursorUtils.closeQuietly(c);
        }
        write(out, text.toString());
    }

    private static Cursor query(Uri uri, String... columns) {
        return AppContext.getContext().getContentResolver().query(uri, columns, null, null, null);
    }

    private static void write(File out, String text) {
        try {
            Writer w = new OutputStreamWriter(new FileOutputStream(out), "UTF-8");
            try {
                w.write(text);
            } finally {
                w.close();
            }
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }
}
