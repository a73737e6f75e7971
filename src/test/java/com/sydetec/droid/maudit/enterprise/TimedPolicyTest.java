package com.sydetec.droid.maudit.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.entry.GCMService;
import com.sydetec.droid.util.AppContext;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The enterprise timed policy, from its push to its blocks and its two daily alarms. */
@RunWith(RobolectricTestRunner.class)
public class TimedPolicyTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void policyPushedInsideItsHoursBlocksAtOnceAndSetsItsOnAndOffAlarms() throws Exception {
        AppContext.setContext(app);
        AuditApp.initApp(app, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Bundle data = new Bundle();
        data.putString("COMMAND", "TIMED_POLICY");
        // a handled id stays handled in the process's data folder
        data.putString("MSG_ID", String.valueOf(System.nanoTime()));
        data.putString("MSG_CREATED_TIME", String.valueOf(System.currentTimeMillis()));
        data.putString("WIFI_BLOCKED", "true");
        data.putString("START_HOUR", String.valueOf(hour));
        data.putString("END_HOUR", String.valueOf((hour + 1) % 24));
        Robolectric.buildService(GCMService.class).create().get().onMessageReceived("server", data);
        Intent started = shadowOf(app).getNextStartedService();
        Method work = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(PolicyEnforcerService.class, started).create().get(), started);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wifi.isWifiEnabled());

        List<String> actions = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        actions.sort(null);
        assertEquals("[TIMED_OFF, TIMED_ON]", actions.toString());
    }
}
