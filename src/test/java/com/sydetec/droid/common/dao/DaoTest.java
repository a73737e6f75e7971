package com.sydetec.droid.common.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sydetec.database.Condition;
import com.sydetec.database.DatabaseSession;
import com.sydetec.database.EntityStore;
import com.sydetec.database.Operator;
import com.sydetec.orm.model.Contact;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saves, queries and counts records through the DAO and the ORM on SQLite, with a schema script. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    static long ids;

    /** A session over a test database whose schema is the script below; ids come from a counter. */
    static class TestSession extends DatabaseSession {
        TestSession(Context context) { super(context, "test.db", 1, null); }
        @Override protected void createSchema() { }
        @Override protected InputStream openSchemaScript() {
            return new ByteArrayInputStream(("-- contacts\ncreate table contact (id integer primary key, name text,"
                + " phone text, email text, type text);").getBytes());
        }
        @Override protected long getVersion() { return ++ids; }
    }

    final Dao dao = new DaoImpl();

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseSession.setFactory(() -> new TestSession(context));
        EntityStore.register("Contact", Contact.class);
    }

    static Contact contact(String name, String phone, String type) {
        Contact c = new Contact();
        c.setName(name);
        c.setPhone(phone);
        c.setType(type);
        return c;
    }

    @Test
    public void savesQueriesAndCountsRecords() {
        dao.insertAll(Arrays.asList(contact("Ann", "111", "sos"), contact("Bob", "222", "track"), contact("Cid", "333", "sos")));
        Query sos = new Query(new Contact(), Arrays.asList(new Condition("type", Operator.EQ, "sos")), "-name");
        List<Contact> found = dao.fetchList(sos);
        assertEquals(Arrays.asList("Cid", "Ann"), Arrays.asList(found.get(0).getName(), found.get(1).getName()));
        assertEquals(2, dao.count(sos));
        assertEquals(3, dao.count(new Query(new Contact(), null, null)));

        dao.delete(found.get(1));
        assertEquals(1, dao.count(sos));
    }

    @Test
    public void nullReferenceAndDateColumnsReadBackAsNull() {
        com.sydetec.database.TableInfo usage = new com.sydetec.database.TableInfo("AppDayUsage", com.sydetec.tracking.records.AppDayUsage.class);
        android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {"app_id", "start_time"});
        row.addRow(new Object[] {null, null});
        row.moveToFirst();
        org.junit.Assert.assertNull(usage.columnsByProperty.get("startTime").readValue(null, row, 1));
        org.junit.Assert.assertNull(usage.columnsByProperty.get("app").readValue(null, row, 0));
    }
}
