package com.sydetec.droid.maudit.backuplist;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.sydetec.base.model.contact.BackupContact;
import com.sydetec.core.data.contact.PhoneEntry;
import com.sydetec.core.data.contact.PostalAddress;
import com.sydetec.droid.util.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A backed-up contact is written into the address book: its account, name, and phone and address with their types. */
@RunWith(RobolectricTestRunner.class)
public class ContactRestoreTest {
    static final List<ContentValues> rows = new ArrayList<ContentValues>();

    /** The address book: keeps each inserted row. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    static ContentValues row(String mimeType) {
        for (ContentValues v : rows) {
            if (mimeType.equals(v.getAsString(ContactsContract.Data.MIMETYPE))) return v;
        }
        return null;
    }

    @Test
    public void backedUpContactIsAddedWithItsPhoneAndAddressTypes() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        BackupContact contact = new BackupContact();
        contact.setId("c2");
        contact.setName("Bob");
        contact.getPhones().add(new PhoneEntry("5550102", "Mobile"));
        contact.getAddresses().add(new PostalAddress("1 Main St", "Pune", "MH", "411001", "IN", "Work"));

        ContactRestorer.getInstance().addContact(contact, "ann@example.com");

        assertEquals("ann@example.com", rows.get(0).getAsString(ContactsContract.RawContacts.ACCOUNT_NAME));
        assertEquals("Bob", row(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
        ContentValues phone = row(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        assertEquals("5550102", phone.getAsString(ContactsContract.CommonDataKinds.Phone.DATA));
        assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, (int) phone.getAsInteger(ContactsContract.Data.DATA2));
        ContentValues address = row(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
        assertEquals("Pune", address.getAsString(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
        assertEquals(ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK, (int) address.getAsInteger(ContactsContract.Data.DATA2));
        assertEquals(1L, (long) phone.getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
    }
}
