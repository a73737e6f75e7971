package com.sydetec.droid.maudit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.common.sync.TaskQueue;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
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

    File serverDir;
    AppServer server;

    @Before
    public void start() throws Exception {
        serverDir = Files.createTempDirectory("server").toFile();
        server = AppServer.start(serverDir, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    MainActivity open() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        app.getSharedPreferences("StartingScreens", 0).edit().putBoolean("isEULAAccepted", true).putString("registeredEmail", "user@example.com").commit();
        MainActivity activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ServerEndpoints.setBaseUrl(server.getUrl());
        DeviceState.getInstance().setRegisteredEmail("user@example.com");
        return activity;
    }

    static void tapOk(Dialog dialog) {
        dialog.findViewById(InfoWindowAdapterHolder.getInfoWindowAdapter().positiveButton()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scheduled sync's alarm. */
    ScheduledAlarm syncAlarm() {
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(ConnectivityChangeService.class.getName())) return alarm;
        }
        return null;
    }

    /** Fires the alarm, runs the service it starts and waits for the sync's uploads. */
    void fire(ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while (!(started = shadowOf(app).getNextStartedService()).getComponent().getClassName().equals(ConnectivityChangeService.class.getName())) { }
        Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(ConnectivityChangeService.class, started).create().get(), started);
        CountDownLatch done = new CountDownLatch(1);
        TaskQueue.getInstance().enqueue(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    boolean uploaded(String prefix) throws Exception {
        return Files.walk(serverDir.toPath()).anyMatch(f -> f.getFileName().toString().startsWith(prefix));
    }

    @Test
    public void syncRunsAtTheTasksScheduleChosen() throws Exception {
        MainActivity activity = open();
        DialogHelper.getInstance().showSchedule(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.syncSpinner)).setSelection(1);
        tapOk(dialog);
        assertEquals(SyncInterval.HOUR6.intervalMillis, syncAlarm().getIntervalMs());
        // when it fires, the sync uploads what waits
        Files.write(new File(AuditApp.getSettings().uploadDir, "report.data").toPath(), "x".getBytes("UTF-8"));
        fire(syncAlarm());
        assertTrue(uploaded("report.data"));
    }

    @Test
    public void scheduledSyncBacksUpWhatBackupSettingsKeepOn() throws Exception {
        MainActivity activity = open();
        DialogHelper.getInstance().showBackupSettings(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.chkContacts)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.chkBackupCallLogs)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.chkBackupSMSLogs)).setChecked(true);
        tapOk(dialog);
        fire(syncAlarm());
        assertTrue(uploaded("sms"));
        assertFalse(uploaded("contacts") || uploaded("calls"));
    }
}
