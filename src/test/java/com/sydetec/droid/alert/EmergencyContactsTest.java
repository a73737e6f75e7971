package com.sydetec.droid.alert;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.sydetec.database.DatabaseSession;
import com.sydetec.database.EntityStore;
import com.sydetec.droid.common.dao.DaoImpl;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ActivityFunction;
import com.sydetec.orm.model.Contact;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SOS contacts as the app's TrackingAlertManager keeps them: saved, listed newest first, counted and
 * addressed by type; the row's remove icon clears the type, and the edit saved makes it gone.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsTest {
    static long ids;

    static class TestSession extends DatabaseSession {
        TestSession(Context context) { super(context, "sos.db", 1, null); }
        @Override protected void createSchema() { }
        @Override protected InputStream openSchemaScript() {
            return new ByteArrayInputStream(("-- contacts\ncreate table contact (id integer primary key, name text,"
                + " phone text, email text, type text);").getBytes());
        }
        @Override protected long getVersion() { return ++ids; }
    }

    /** Saves the edited contact, as the app's AlertCallbackTask does. */
    static class SaveEdit extends ActivityFunction<Activity, Object, Object> {
        SaveEdit(Activity activity) { super(activity); }
        @Override protected Object compute(Object contact) {
            new DaoImpl().insert((Contact) contact);
            return null;
        }
    }

    @Test
    public void addedContactIsListedAndRemovedOneIsGone() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseSession.setFactory(() -> new TestSession(context));
        EntityStore.register("Contact", Contact.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmergencyContacts contacts = new EmergencyContacts();
        Object store = new Object();

        contacts.saveContact(store, "555", "Ann", "BOTH", false);
        contacts.saveContact(store, "777", "Bob", "TRACK", false);
        assertEquals(Arrays.asList("555"), Arrays.asList(contacts.getPhoneNumbers(store, AlertType.ALARM).toArray()));
        assertEquals(2, contacts.countContacts(store, AlertType.TRACK));

        List<ListItem> items = contacts.buildContactItems(activity,
                new DaoImpl().fetchList(new Query(new Contact(), null, "-id")), new SaveEdit(activity),
                android.R.drawable.ic_delete, android.R.drawable.ic_menu_mylocation);
        assertEquals("Bob", items.get(0).getTitle());
        assertEquals("555", items.get(1).getSubtitle());

        items.get(1).getAction().run();
        assertEquals(0, contacts.countAlertContacts(store, AlertType.ALARM));
        assertEquals(Arrays.asList("777"), Arrays.asList(contacts.getPhoneNumbersForType(store, AlertType.TRACK).toArray()));
        assertEquals(1, contacts.buildContactItems(activity, new DaoImpl().fetchList(new Query(new Contact(), null, "-id")),
                new SaveEdit(activity), android.R.drawable.ic_delete, android.R.drawable.ic_menu_mylocation).size());
    }
}
