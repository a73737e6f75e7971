package com.sydetec.droid.alert;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.CursorUtils;

/**
 * Looks up the phone number and display name of one address-book phone entry, by the id of the
 * row that the contact picker (a pick on Phone.CONTENT_URI) answers.
 */
public class PhoneContactCursor {
	private final String contactId;

	public PhoneContactCursor(String contactId) {
		this.contactId = contactId;
	}

	/**
	 * Key is the entry's phone number, value its display name; null when there is no such entry.
	 */
	public KeyValue fetchKeyValue() {
		Cursor cursor = AppContext.get().getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
				ContactsContract.CommonDataKinds.Phone._ID + " = ?",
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
