package com.sydetec.droid.alert;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.sydetec.database.Model;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.dao.Dao;
import com.sydetec.droid.common.dao.DaoImpl;
import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.CursorUtils;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.orm.model.Contact;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The SOS contacts: each a stored Contact whose type is ALARM, TRACK or BOTH (an empty type is a
 * removed contact). Alarm alerts go to ALARM and BOTH contacts, Track Me messages to TRACK and BOTH.
 * The contacts are kept through the framework's DAO, in the app's database; the store the callers
 * pass first (the app's own record store, over the same database) is not used, so that this shared
 * class names no app type.
 */
public class EmergencyContacts {
    private final Dao dao = new DaoImpl();

    /** The number of the last contact saved for verification, texted by the verify dialog. */
    private String pendingNumber = "";

    /** Stores a contact of the type; with verify, its number is the one the verify dialog texts. */
    protected void saveContact(Object store, String number, String name, String type, boolean verify) {
        Contact contact = new Contact();
        contact.setPhone(number);
        contact.setName(name);
        contact.setType(type);
        dao.insert(contact);
        if (verify) {
            pendingNumber = number;
        }
    }

    /** Stores a contact of the type that is reached by e-mail. */
    protected void saveEmailContact(String email, String name, String type) {
        Contact contact = new Contact();
        contact.setEmail(email);
        contact.setName(name);
        contact.setType(type);
        dao.insert(contact);
    }

    /** Stores the e-mail contact picked from the address book (the result of a pick on Email.CONTENT_URI). */
    protected void onContactPicked(Object store, Intent data, Activity activity, String type) {
        if (data == null || data.getData() == null) {
            return;
        }
        Cursor cursor = AppContext.get().getContentResolver().query(data.getData(),
                new String[] {ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                saveEmailContact(cursor.getString(0), cursor.getString(1), type);
            }
        } finally {
            CursorUtils.closeQuietly(cursor);
        }
    }

    /**
     * One row per listed contact: name, phone or e-mail, the tracker icon for Track Me contacts and
     * the remove icon, whose tap clears the contact's type and hands the contact to onEdit.
     */
    protected <A extends Activity> List<ListItem> buildContactItems(A activity, List<Model<?>> contacts,
            final ActivityFunction<A, Object, ?> onEdit, int removeIcon, int trackIcon) {
        List<ListItem> items = new ArrayList<ListItem>();
        if (contacts == null) {
            return items;
        }
        for (Model<?> rec : contacts) {
            final Contact contact = (Contact) rec;
            String type = contact.getTypeOrDefault("");
            if (type.length() == 0) {
                continue;
            }
            String detail = contact.getPhoneOrDefault("").length() > 0 ? contact.getPhone() : contact.getEmailOrDefault("");
            boolean tracks = AlertType.TRACK.label.equals(type) || "BOTH".equals(type);
            ListItem item = new ListItem(contact.getName(), detail,
                    tracks ? activity.getResources().getDrawable(trackIcon) : null,
                    activity.getResources().getDrawable(removeIcon));
            item.setCompletionAction(new Runnable() {
                @Override
                public void run() {
                    contact.setType("");
                    onEdit.apply(contact);
                }
            });
            items.add(item);
        }
        return items;
    }

    /** Offers to text the contact just saved that they were added. */
    protected <A extends Activity> void showVerifyDialog(A activity, String name, String mode, int iconId,
            int sentActionResId, Class<?> sentReceiver, String appName) {
        if (pendingNumber.length() == 0) {
            return;
        }
        new AlertDialogBuilder(activity).setIcon(iconId).setTitle("Verify contact")
                .setMessage("Send " + name + " an SMS saying they were added?")
                .setPositiveButton("SEND", new EmergencyContactVerifier<A>(activity, mode, pendingNumber, sentActionResId, sentReceiver, appName))
                .setNegativeButton("CANCEL", null).show();
        pendingNumber = "";
    }

    private List<Contact> contactsOf(AlertType type) {
        List<Contact> found = new ArrayList<Contact>();
        List<Contact> all = dao.fetchList(new Query(new Contact(), null, null));
        for (Contact contact : all) {
            String t = contact.getTypeOrDefault("");
            if (type.label.equals(t) || "BOTH".equals(t)) {
                found.add(contact);
            }
        }
        return found;
    }

    protected int countContacts(Object store, AlertType type) {
        return contactsOf(type).size();
    }

    protected int countAlertContacts(Object store, AlertType type) {
        return countContacts(store, type);
    }

    protected Set<String> getPhoneNumbers(Object store, AlertType type) {
        Set<String> numbers = new LinkedHashSet<String>();
        for (Contact contact : contactsOf(type)) {
            if (contact.getPhoneOrDefault("").length() > 0) {
                numbers.add(contact.getPhone());
            }
        }
        return numbers;
    }

    protected Set<String> getEmailAddresses(Object store, AlertType type) {
        Set<String> emails = new LinkedHashSet<String>();
        for (Contact contact : contactsOf(type)) {
            if (contact.getEmailOrDefault("").length() > 0) {
                emails.add(contact.getEmail());
            }
        }
        return emails;
    }

    protected Set<String> getPhoneNumbersForType(Object store, AlertType type) {
        return getPhoneNumbers(store, type);
    }

    protected Set<String> getEmailAddressesForType(Object store, AlertType type) {
        return getEmailAddresses(store, type);
    }
}
