package com.sydetec.tracking.records;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sydetec.database.DatabaseSession;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The registered records on SQLite: a whitelisted app is stored as a reference to its app row. */
@RunWith(RobolectricTestRunner.class)
public class EntityRegistryTest {
    static long ids;

    static class TestSession extends DatabaseSession {
        TestSession(Context context) { super(context, "records.db", 1, null); }
        @Override protected void createSchema() { }
        @Override protected InputStream openSchemaScript() {
            return new ByteArrayInputStream(("create table ma_application (id integer primary key, app_name text, app_package text,"
                + " app_signature text, system_download integer, system_upload integer, total_download integer,"
                + " total_upload integer, version integer);"
                + "create table mb_ma_whitelist_app (id integer primary key, app_id integer, date integer);").getBytes());
        }
        @Override protected long getVersion() { return ++ids; }
    }

    @Test
    public void whitelistedAppIsStoredByReference() {
        EntityRegistry.registerAll();
        DatabaseSession session = new TestSession(RuntimeEnvironment.getApplication());
        try {
            AppInfo app = new AppInfo();
            app.setAppPackage("com.maps");
            app.save(session);
            AppUsageRecord usage = new AppUsageRecord();
            usage.setApp(app);
            usage.setDate(1700000000000L);
            usage.save(session);

            AppUsageRecord byApp = new AppUsageRecord();
            byApp.setApp(app);
            List<AppUsageRecord> found = byApp.listAll(session);
            assertEquals(1, found.size());
            assertEquals(Long.valueOf(1700000000000L), found.get(0).getDate());
            assertEquals(app.getId(), found.get(0).getApp().getId());
            assertEquals("com.maps", found.get(0).getApp().findSelf(session).getAppPackage());
        } finally {
            session.close();
        }
    }
}
