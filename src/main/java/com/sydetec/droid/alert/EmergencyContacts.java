package com.sydetec.droid.alert;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.sydetec.database.Model;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.reports.ReportApi;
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
 */
public class EmergencyContacts {
    /** The number of the last contact saved for verification, texted by the verify dialog. */
    private String pendingNumber = "";

    /** Stores a contact of the type; with verify, its number is the one the verify dialog texts. */
    protected void saveContact(ReportApi api, String number, String name, String type, boolean verify) {
        Contact contact = new Contact();
        contact.setPhone(number);
        contact.setName(name);
        contact.setType(type);
        api.save(contact);
        if (verify) {
            pendingNumber = number;
        }
    }

    /** Stores the e-mail contact picked from the address book (the result of a pick on Email.CONTENT_URI). */
    protected void onContactPicked(ReportApi api, Intent data, Activity activity, String type) {
        if (data == null || data.getData() == null) {
            return;
        }
        Cursor cursor = AppContext.get().getContentResolver().query(data.getData(),
                new String[] {ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                Contact contact = new Contact();
                contact.setEmail(cursor.getString(0));
                contact.setName(cursor.getString(1));
                contact.setType(type);
                api.save(contact);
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

    private List<Contact> contactsOf(ReportApi api, AlertType type) {
        List<Contact> found = new ArrayList<Contact>();
        List<Contact> all = api.query(new Query(new Contact(), null, null));
        for (Contact contact : all) {
            String t = contact.getTypeOrDefault("");
            if (type.label.equals(t) || "BOTH".equals(t)) {
                found.add(contact);
            }
        }
        return found;
    }

    protected int countContacts(ReportApi api, AlertType type) {
        return contactsOf(api, type).size();
    }

    protected int countAlertContacts(ReportApi api, AlertType type) {
        return countContacts(api, type);
    }

    protected Set<String> getPhoneNumbers(ReportApi api, AlertType type) {
        Set<String> numbers = new LinkedHashSet<String>();
        for (Contact contact : contactsOf(api, type)) {
            if (contact.getPhoneOrDefault("").length() > 0) {
                numbers.add(contact.getPhone());
            }
        }
        return numbers;
    }

    protected Set<String> getEmailAddresses(ReportApi api, AlertType type) {
        Set<String> emails = new LinkedHashSet<String>();
        for (Contact contact : contactsOf(api, type)) {
            if (contact.getEmailOrDefault("").length() > 0) {
                emails.add(contact.getEmail());
            }
        }
        return emails;
    }

    protected Set<String> getPhoneNumbersForType(ReportApi api, AlertType type) {
        return getPhoneNumbers(api, type);
    }

    protected Set<String> getEmailAddressesForType(ReportApi api, AlertType type) {
        return getEmailAddresses(api, type);
    }
}
