package com.sydetec.droid.maudit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.entry.ConnectivityChangeService;
import com.sydetec.droid.util.SyncInterval;
import com.sydetec.stub.server.AppServer;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

/** Settings' choices, made in their dialogs, and the jobs that follow them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsChoicesTest {
    final Application app = RuntimeEnvironment.getApplication();

    MainActivity start() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        app.getSharedPreferences("StartingScreens", 0).edit().putBoolean("isEULAAccepted", true).putString("registeredEmail", "user@example.com").commit();
        MainActivity activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void syncRunsAtTheTasksScheduleChosen() throws Exception {
        File serverDir = Files.createTempDirectory("server").toFile();
        AppServer server = AppServer.start(serverDir, 0);
        try {
            MainActivity activity = start();
            ServerEndpoints.setBaseUrl(server.getUrl());
            DialogHelper.getInstance().showSchedule(activity);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((Spinner) dialog.findViewById(R.id.syncSpinner)).setSelection(1);
            dialog.findViewById(com.sydetec.droid.common.registry.InfoWindowAdapterHolder.getInfoWindowAdapter().positiveButton()).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            ScheduledAlarm sync = null;
            for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                Intent intent = shadowOf(alarm.operation).getSavedIntent();
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(ConnectivityChangeService.class.getName())) sync = alarm;
            }
            assertEquals(SyncInterval.HOUR6.intervalMillis, sync.getIntervalMs());
            // when it fires, the sync uploads what waits
            DeviceState.getInstance().setRegisteredEmail("user@example.com");
            Files.write(new File(AuditApp.getSettings().uploadDir, "report.data").toPath(), "x".getBytes("UTF-8"));
            sync.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            while (!(started = shadowOf(app).getNextStartedService()).getComponent().getClassName().equals(ConnectivityChangeService.class.getName())) { }
            Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            work.setAccessible(true);
            work.invoke(Robolectric.buildService(ConnectivityChangeService.class, started).create().get(), started);
            java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            com.sydetec.droid.common.sync.TaskQueue.getInstance().enqueue(done::countDown);
            done.await(10, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue(Files.walk(serverDir.toPath()).anyMatch(f -> f.getFileName().toString().equals("report.data")));
        } finally {
            server.stop();
        }
    }
}
