package com.sydetec.droid.maudit.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.sydetec.database.Condition;
import com.sydetec.database.Operator;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.InstallHistory;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.data.EventFilter;
import com.sydetec.droid.maudit.device.BlockedAppEntry;
import com.sydetec.droid.maudit.device.DeviceManager;
import com.sydetec.droid.maudit.device.ParentalControlRecord;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.enterprise.TimedPolicyAlarmReceiver;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.rules.BlockRuleManager;
import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.CollectionUtils;
import com.sydetec.droid.util.PreferenceStore;
import com.sydetec.stub.server.AppServer;
import com.sydetec.tracking.records.AppUsageDaily;
import com.sydetec.tracking.records.NamedValue;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTrafficStats;

/** Each background job from its trigger (a broadcast, a push message, an alarm) to its effect. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    File serverDir;
    AppServer server;

    @Before
    public void start() throws Exception {
        // The device admin is kept in a static field, which outlives each test's application.
        Field admin = DeviceManager.class.getDeclaredField("instance");
        admin.setAccessible(true);
        admin.set(null, null);
        AppContext.setContext(app);
        AuditApp.initApp(app, true);
        serverDir = Files.createTempDirectory("server").toFile();
        server = AppServer.start(serverDir, 0);
        ServerEndpoints.setBaseUrl(server.getUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void bootStartsTheAppBlockingMonitor() {
        AuditApp.getSettings().setScreenLockPassword("1234");
        AuditApp.getSettings().setAppBlockingEnabled(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThreatMonitoringService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void callFromABlockedNumberIsEndedAndLogged() {
        NamedValue rule = new NamedValue();
        rule.setType(BlockRuleType.CALL_SENDER_BLOCK.getValue());
        rule.setValue("+91 98765 43210");
        BlockRuleManager.getInstance().addRule(rule);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "09876543210"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EventFilter.BlockedCalls.getCount());
    }

    @Test
    public void callFromAnUnblockedNumberIsLeftAlone() {
        NamedValue rule = new NamedValue();
        rule.setType(BlockRuleType.CALL_SENDER_BLOCK.getValue());
        rule.setValue("+91 98765 43210");
        BlockRuleManager.getInstance().addRule(rule);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "09876543211"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, EventFilter.AllBlocked.getCount());
    }

    @Test
    public void pushRepeatedUnderTheSameIdIsHandledOnce() throws Exception {
        pushWithId("7", "SHOW_MESSAGE", "MESSAGE", "Once");
        pushWithId("7", "SHOW_MESSAGE", "MESSAGE", "Once");
        waitForTaskQueue();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void appUpdateIsRecordedOnceAsAnUpdate() throws Exception {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))
            .putExtra(Intent.EXTRA_REPLACING, true).setClass(app, AppInOutReceiver.class);
        app.sendBroadcast(added);
        app.sendBroadcast(new Intent(added).setAction(Intent.ACTION_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();
        List<ListItem> history = InstallHistory.getInstance().getInstallEntries(app);
        assertEquals(1, history.size());
        assertTrue(history.get(0).getSubtitle().startsWith("Updated on"));
    }

    @Test
    public void smsWithABlockedKeywordIsLogged() {
        NamedValue rule = new NamedValue();
        rule.setType(BlockRuleType.SMS_CONTENT_BLOCK.getValue());
        rule.setValue("are you");
        BlockRuleManager.getInstance().addRule(rule);
        // A GSM deliver PDU from +31641600986 reading "How are you?".
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", new Object[] { hex("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07") })
            .putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EventFilter.BlockedSms.getCount());
    }

    @Test
    public void pushedMessageIsNotified() throws Exception {
        push("SHOW_MESSAGE", "MESSAGE", "Your licence was renewed");
        waitForTaskQueue();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Your licence was renewed",
            shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void pushedLockLocksTheDeviceAsAdmin() throws Exception {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, DeviceAdminReceiverImpl.class));
        push("LOCK");
        assertTrue(((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    }

    @Test
    public void timedPolicyPushedInsideItsHoursBlocksAtOnceAndSetsItsOnAndOffAlarms() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        push("TIMED_POLICY", "WIFI_BLOCKED", "true", "START_HOUR", "0", "END_HOUR", "24");
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!wifi.isWifiEnabled());
        List<String> actions = new ArrayList<String>();
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        Collections.sort(actions);
        assertEquals("[TIMED_OFF, TIMED_ON]", actions.toString());
    }

    @Test
    public void blockedAppInFrontOpensTheBlockedAppScreen() {
        AuditApp.getSettings().setScreenLockPassword("1234");
        AuditApp.getSettings().setAppBlockingEnabled(true);
        ReportSettingsRegistry.getInstance().setSelectedApps(new HashSet<String>(Arrays.asList("com.example.game")));
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent("com.example.game", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        Robolectric.buildService(ThreatMonitoringService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("com.example.game", shown.getStringExtra("blockedPkg"));
    }

    @Test
    public void fetchedPoliciesAreKeptAndTheEnterpriseOneBlocksTheAdminsAppsAndWritesItsWebsiteLists() throws Exception {
        DeviceState.getInstance().setRegisteredEmail("owner@example.com");
        ParentalControlRecord policy = new ParentalControlRecord();
        BlockedAppEntry game = new BlockedAppEntry();
        game.setPackageName("com.example.casino");
        policy.getSelectedApps().add(game);
        policy.getWhitelist().add("bets.example");
        File record = new File(serverDir, "policy.data");
        AppUtils.saveParentalControlRecord(record, policy);
        server.setPolicy("owner@example.com", "enterprise", Files.readAllBytes(record.toPath()));
        server.setPolicy("owner@example.com", "parental", Files.readAllBytes(record.toPath()));
        ReportSettingsRegistry.getInstance().getSelectedApps();
        AuditApp.getSettings().setIsEnterpriseApp(true);
        push("FETCH_POLICY");
        waitForTaskQueue();
        assertTrue(!AuditApp.getSettings().needToFetchEnterprisePolicy() && !AuditApp.getSettings().needToFetchParentalControl());
        assertEquals(Collections.singleton("com.example.casino"), ReportSettingsRegistry.getInstance().getSelectedApps());
        // Parental Control's count, less the two apps a save adds: one app blocked
        assertEquals(3, PreferenceStore.getInstance().getInt2("SelroTra", "numOfAppsBlocked", 0));
        assertTrue(new String(Files.readAllBytes(AppUtils.getUrlPolicyFile().toPath()), "UTF-8").contains("BLOCK_LIST=bets.example|"));
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent("com.example.casino", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("enterpriseBlock", false));
        // the parental control store outlives the test
        ReportSettingsRegistry.getInstance().setMode(new ParentalControlRecord());
    }

    @Test
    public void networkBackRetriesThePendingLicenceFetch() throws Exception {
        final List<String> asked = new CopyOnWriteArrayList<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(403, -1);
            ex.close();
        });
        server.start();
        try {
            ServerEndpoints.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
            DeviceState.getInstance().setRegisteredEmail("owner@example.com");
            AuditApp.getSettings().setLicenseFetchPending(true);
            app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            waitForTaskQueue();
            for (int i = 0; i < 50 && !asked.contains("/license/message"); i++) {
                Thread.sleep(100);
            }
            assertTrue(asked.toString(), asked.contains("/license/message"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theFirstSyncThatReachesTheServerAsksForTheAccountIdTheFirstRunLacked() throws Exception {
        DeviceState.getInstance().setRegisteredEmail("owner@example.com");
        ServerEndpoints.setBaseUrl("http://localhost:1");
        push("SYNC");
        waitForTaskQueue();
        assertEquals("http://localhost:1/buy?accountId=", AppUtils.getBuyNowUrl());
        ServerEndpoints.setBaseUrl(server.getUrl());
        push("SYNC");
        waitForTaskQueue();
        assertEquals(server.getUrl() + "/buy?accountId=1001", AppUtils.getBuyNowUrl());
    }

    @Test
    public void pushedSyncUploadsWhatWaits() throws Exception {
        DeviceState.getInstance().setRegisteredEmail("owner@example.com");
        Files.write(new File(AuditApp.getSettings().uploadDir, "report.data").toPath(), "x".getBytes("UTF-8"));
        push("SYNC");
        waitForTaskQueue();
        assertTrue(Files.walk(serverDir.toPath()).anyMatch(f -> f.getFileName().toString().equals("report.data")));
    }

    @Test
    public void dueTrackMeAlarmTextsTheLocationToTheTrackContacts() throws Exception {
        AuditApp.getSettings().setAlarmContact(false);
        AuditApp.getSettings().setWalkContact(true);
        TrackingAlertManager.getInstance().startTrack("+15550001", "Mom");
        AuditApp.getSettings().setTrackMeEnabled(true);
        AppUtils.scheduleTracking(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getScheduledAlarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();
        ShadowSmsManager.TextSmsParams sms = awaitSmsAfterFix();
        assertEquals("+15550001", sms.getDestinationAddress());
        assertTrue(sms.getText().contains("maps.google.com/?q=12.97,77.59"));
    }

    @Test
    public void powerPressesSendTheAlarmSms() throws Exception {
        // the alarm goes to the alarm contacts
        AuditApp.getSettings().setAlarmContact(true);
        AuditApp.getSettings().setWalkContact(false);
        TrackingAlertManager.getInstance().startAlarm("+15550002", "Dad");
        AuditApp.getSettings().setPressPowerToAlarmEnabled(true);
        ServiceController<MonitoringService> monitor = Robolectric.buildService(MonitoringService.class).create().startCommand(0, 1);
        try {
            for (int i = 0; i < AuditApp.getSettings().getPowerSensitivityMin(); i++) {
                app.sendBroadcast(new Intent(i % 2 == 0 ? Intent.ACTION_SCREEN_OFF : Intent.ACTION_SCREEN_ON));
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("+15550002", awaitSmsAfterFix().getDestinationAddress());
        } finally {
            // The monitor keeps its started flag in a static field until it is destroyed.
            monitor.destroy();
        }
    }

    /** Gives the location request its fix, then waits for the queued sender's SMS. */
    ShadowSmsManager.TextSmsParams awaitSmsAfterFix() throws Exception {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        waitForTaskQueue();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertTrue(sms != null);
        return sms;
    }

    @Test
    public void installedAppIsScannedAndRecordedInTheHistory() throws Exception {
        DeviceState.getInstance().setEulaAccepted();
        DeviceState.getInstance().setRegisteredEmail("owner@example.com");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.versionName = "1.0";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Game";
        // its APK: a zip with a manifest and classes.dex
        File apk = new File(serverDir, "game.apk");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(apk))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package='com.example.game'/>".getBytes("UTF-8"));
            zip.putNextEntry(new java.util.zip.ZipEntry("classes.dex"));
            zip.write(Files.readAllBytes(new File(getClass().getResource("/com/sydetec/dex/classes.dex").toURI()).toPath()));
        }
        game.applicationInfo.sourceDir = game.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(game);
        // Robolectric files manifest receivers under their actions alone, so a broadcast with data
        // reaches them addressed to each.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        app.sendBroadcast(new Intent(added).setClass(app, AvPackageChangeReceiver.class));
        app.sendBroadcast(new Intent(added).setClass(app, AppInOutReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(app).peekNextStartedService();
        assertEquals(AvScanService.class.getName(), scan.getComponent().getClassName());
        assertEquals("package:com.example.game", scan.getDataString());
        runStartedServices();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("'Game' is clean.", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
        List<ListItem> history = InstallHistory.getInstance().getInstallEntries(app);
        assertEquals("Game", history.get(0).getTitle());
        assertTrue(history.get(0).getSubtitle().startsWith("Installed on"));
    }

    @Test
    @Config(shadows = UidTraffic.class)
    public void connectivityChangeStoresTodaysBytesPerApp() throws Exception {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "com.example.browser";
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        browser.applicationInfo.uid = 10123;
        shadowOf(app.getPackageManager()).installPackage(browser);
        shadowOf(app.getPackageManager()).setPackagesForUid(10123, browser.packageName);
        // Counters since boot at two connectivity changes: the second adds 1000 bytes.
        for (long[] reading : new long[][] {{3000, 1000}, {3500, 1500}}) {
            UidTraffic.bytes.put(10123, reading);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
        }
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        List<AppUsageDaily> days = ReportApiHolder.getInstance().query(new Query(new AppUsageDaily(),
            CollectionUtils.toList(new Condition("dayId", Operator.EQ, today)), null));
        assertEquals(1, days.size());
        assertEquals(5000L, days.get(0).getMobile().longValue());
    }

    /** Per-app traffic counters, which Robolectric reports as unsupported (-1). */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        public static final Map<Integer, long[]> bytes = new HashMap<Integer, long[]>();

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return bytes.containsKey(uid) ? bytes.get(uid)[0] : -1;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return bytes.containsKey(uid) ? bytes.get(uid)[1] : -1;
        }
    }

    /** Delivers a push message to the app's push service, as the phone's push service does. */
    void push(String command, String... extras) throws Exception {
        pushWithId(String.valueOf(System.nanoTime()), command, extras);
    }

    void pushWithId(String msgId, String command, String... extras) throws Exception {
        Bundle data = new Bundle();
        data.putString("COMMAND", command);
        data.putString("MSG_ID", msgId);
        data.putString("MSG_CREATED_TIME", String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < extras.length; i += 2) {
            data.putString(extras[i], extras[i + 1]);
        }
        Robolectric.buildService(GCMService.class).create().get().onMessageReceived("server", data);
    }

    /** Runs the services the app started, an IntentService's work on this thread. */
    void runStartedServices() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Service service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().get();
            if (service instanceof IntentService) {
                Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                work.setAccessible(true);
                work.invoke(service, intent);
            } else {
                service.onStartCommand(intent, 0, 1);
            }
        }
    }

    /** Waits until the task queue's worker has run what was queued before this call. */
    static void waitForTaskQueue() throws InterruptedException {
        final Object done = new Object();
        synchronized (done) {
            com.sydetec.droid.common.sync.TaskQueue.getInstance().enqueue(new Runnable() {
                @Override
                public void run() {
                    synchronized (done) {
                        done.notifyAll();
                    }
                }
            });
            done.wait(10000);
        }
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void aTaskThatThrowsDoesNotStopTheLaterOnes() throws Exception {
        java.util.concurrent.CountDownLatch ran = new java.util.concurrent.CountDownLatch(1);
        com.sydetec.droid.common.sync.TaskQueue.getInstance().enqueue(() -> { throw new IllegalStateException("task failed"); });
        com.sydetec.droid.common.sync.TaskQueue.getInstance().enqueue(ran::countDown);
        assertTrue(ran.await(10, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void timedPolicyPushedAfterItsHoursLeavesTheCameraOn() throws Exception {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, DeviceAdminReceiverImpl.class);
        shadowOf(dpm).setActiveAdmin(admin);
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        push("TIMED_POLICY", "CAMERA_BLOCKED", "true", "START_HOUR", "" + (hour + 22) % 24, "END_HOUR", "" + (hour + 23) % 24);
        runStartedServices();
        new TimedPolicyAlarmReceiver().onReceive(app, new Intent("TIMED_ON"));
        assertTrue(!dpm.getCameraDisabled(admin));
    }
}
