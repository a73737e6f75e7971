package com.sydetec.droid.maudit.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.widget.TextView;

import com.sydetec.base.model.contact.BackupContact;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.backuplist.BackupItem;
import com.sydetec.droid.maudit.enterprise.PolicyEnforcerService;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.screens.ScreenRegistry;
import com.sydetec.droid.util.AppContext;
import com.sydetec.stub.server.AppServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The backup screen's contacts backup: written from the address book, uploaded by the sync and listed and read back from the server; its count shown. */
@RunWith(RobolectricTestRunner.class)
public class ContactBackupTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    AppServer server;
    Activity activity;

    /** An address book with one contact, a mobile number and a home e-mail; it refuses reads when denied. */
    public static class AddressBook extends ContentProvider {
        static boolean denied;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            if (denied) throw new SecurityException("READ_CONTACTS");
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.equals(Phone.CONTENT_URI)) c.addRow(new Object[] {"7", "Ann", "555 0101", Phone.TYPE_MOBILE});
            if (uri.equals(Email.CONTENT_URI)) c.addRow(new Object[] {"7", "Ann", "ann@example.com", Email.TYPE_HOME});
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    @Before
    public void start() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AuditApp.initApp(RuntimeEnvironment.getApplication(), true);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        AddressBook.denied = false;
        server = AppServer.start(tmp.newFolder("server"), 0);
        ServerEndpoints.setBaseUrl(server.getUrl());
        DeviceState.getInstance().setRegisteredEmail("ann@example.com");
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Waits until the task queue has run what was queued before. */
    static void drainQueue() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        TaskQueue.getInstance().enqueue(new Runnable() {
            @Override public void run() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void backedUpContactIsListedAndReadBackFromTheServer() throws Exception {
        BackupManager.getInstance().backupContacts(activity);
        drainQueue();

        List<String> names = new ArrayList<String>();
        HttpServiceHolder.getService().fetchDevices("ann@example.com", names, new ArrayList<BackupItem>());
        assertEquals(Arrays.asList(Build.MODEL), names);
        List<BackupContact> back = HttpServiceHolder.getService().fetchContacts("ann@example.com", Build.MODEL, 0, 25);
        assertEquals(1, back.size());
        assertEquals("Ann", back.get(0).getId());
        assertEquals("Ann", back.get(0).getName());
        assertEquals("555 0101", back.get(0).getPhones().get(0).getNumber());
        assertEquals("Mobile", back.get(0).getPhones().get(0).getType());
        assertEquals("ann@example.com", back.get(0).getEmails().get(0).getValue());
    }

    @Test
    public void openBackupScreenShowsTheCountJustBackedUp() throws Exception {
        DeviceState.getInstance().setEulaAccepted();
        MainActivity main = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        ScreenRegistry.backup.show(main);
        shadowOf(Looper.getMainLooper()).idle();
        BackupManager.getInstance().backupContacts(main);
        drainQueue();
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = main.findViewById(R.id.bottomLabel);
        assertEquals("1 Contacts backed up.", count.getText().toString());
    }

    @Test
    public void aBackupNoticeLeavesTheInstallNoticeOfAnAdminPushedApp() throws Exception {
        new File(tmp.getRoot(), "server/files").mkdirs();
        Files.write(new File(tmp.getRoot(), "server/files/app.apk").toPath(), new byte[] {1});
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
        Robolectric.setupService(PolicyEnforcerService.class).handleIntent(new Intent("INSTALL_APP").putExtra("APP_URL", server.getUrl() + "/download/app.apk"));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 300 && shadowOf(nm).size() == 0; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        BackupManager.getInstance().backupContacts(activity);
        drainQueue();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<String>();
        for (Notification n : shadowOf(nm).getAllNotifications()) texts.add(n.extras.getString("android.text"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("New App Downloaded. Click to install.", "Contact Backup Completed.")));
    }

    @Test
    public void deniedAddressBookUploadsNoBackupAndLeavesTheQueueRunning() throws Exception {
        AddressBook.denied = true;
        BackupManager.getInstance().backupContacts(activity);
        drainQueue();

        List<String> names = new ArrayList<String>();
        HttpServiceHolder.getService().fetchDevices("ann@example.com", names, new ArrayList<BackupItem>());
        assertEquals(0, names.size());
    }
}
