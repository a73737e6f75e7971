package com.sydetec.droid.maudit.reports;

import static org.junit.Assert.assertEquals;

import com.sydetec.database.DatabaseSession;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.util.AppContext;
import com.sydetec.tracking.records.AppDataUsage;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.AppUsageDaily;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The schema script makes maudit.db, and its view sums each app's data usage per day. */
@RunWith(RobolectricTestRunner.class)
public class SchemaTest {

    static AppDataUsage usage(AppInfo app, int day, long mobileDown, long wifiUp) {
        AppDataUsage u = new AppDataUsage();
        u.setApplication(app);
        u.setDayId(day);
        u.setMonthId(day / 100);
        u.setMobileDownload(mobileDown);
        u.setWifiUpload(wifiUp);
        return u;
    }

    @Test
    public void dataUsageRecordsAreSummedPerDay() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AuditApp.initApp(RuntimeEnvironment.getApplication(), true);
        AppInfo app = new AppInfo();
        app.setAppPackage("com.example.browser");
        ReportApiHolder.getInstance().save(app);
        ReportApiHolder.getInstance().save(usage(app, 20240301, 100, 5), usage(app, 20240301, 50, 0), usage(app, 20240302, 7, 0));

        DatabaseSession session = DatabaseSession.getInstance();
        try {
            List<AppUsageDaily> days = new AppUsageDaily().listBy(session, "dayId");
            assertEquals(2, days.size());
            assertEquals(150L, (long) days.get(0).getMobile());
            assertEquals(5L, (long) days.get(0).getWifi());
            assertEquals(7L, (long) days.get(1).getMobile());
        } finally {
            session.close();
        }
    }
}
