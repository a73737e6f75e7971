package com.sydetec.droid.maudit.backup;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.sydetec.base.model.contact.BackupContact;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.util.AppContext;
import com.sydetec.stub.server.AppServer;

import android.os.Build;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A contact backup is written from the address book, uploaded by the sync and read back from the server. */
@RunWith(RobolectricTestRunner.class)
public class ContactBackupTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** An address book with one contact: a mobile number and a home e-mail. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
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

    @Test
    public void backedUpContactIsReadBackFromTheServer() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AuditApp.initApp(RuntimeEnvironment.getApplication(), true);
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        AppServer server = AppServer.start(tmp.newFolder("server"), 0);
        try {
            ServerEndpoints.setBaseUrl(server.getUrl());
            DeviceState.getInstance().setRegisteredEmail("ann@example.com");

            assertEquals(1, BackupManager.getInstance().writeContacts(new File(AuditApp.getSettings().uploadDir, "contacts.data")));
            EventBus.getInstance().sync();
            final Object done = new Object();
            synchronized (done) {
                TaskQueue.getInstance().enqueue(new Runnable() {
                    @Override public void run() { synchronized (done) { done.notifyAll(); } }
                });
                done.wait(10000);
            }

            List<BackupContact> back = HttpServiceHolder.getService().fetchContacts("ann@example.com", Build.MODEL, 0, 25);
            assertEquals(1, back.size());
            assertEquals("Ann", back.get(0).getName());
            assertEquals("555 0101", back.get(0).getPhones().get(0).getNumber());
            assertEquals("Mobile", back.get(0).getPhones().get(0).getType());
            assertEquals("ann@example.com", back.get(0).getEmails().get(0).getValue());
        } finally {
            server.stop();
        }
    }
}
