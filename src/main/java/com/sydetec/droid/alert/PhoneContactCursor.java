package com.sydetec.droid.alert;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.CursorUtils;

/**
 * Looks up the phone number and display name of one address-book contact, by its contact id.
 */
public class PhoneContactCursor {
	private final String contactId;

	public PhoneContactCursor(String contactId) {
		this.contactId = contactId;
	}

	/**
	 * Key is the first phone number of the contact, value its display name; null when the contact
	 * has no phone number.
	 */
	public KeyValue fetchKeyValue() {
		Cursor cursor = AppContext.get().getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
				new String[] {contactId},
				null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				return new KeyValue(cursor.getString(0), cursor.getString(1));
			}
			return null;
		} finally {
			CursorUtils.closeQuietly(cursor);
		}
	}
}
