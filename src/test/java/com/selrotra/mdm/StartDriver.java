package com.selrotra.mdm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydetec.droid.maudit.entry.BackgroundJobsTest;
import com.sydetec.droid.maudit.screens.ScreensTest;
import com.sydetec.stub.server.AppServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Starts the program as a phone would, under Robolectric: the server stand-in, the app's server
 * setting pointed at it, then the manifest's launcher activity. After each step it prints the screen
 * and writes it to target/screens/N.png, and it reads commands from standard input (help lists them).
 * The app's classes are instrumented so that the wall clock they read (System.currentTimeMillis, and through
 * PhoneDates and PhoneCalendar a new Date() and Calendar.getInstance()) is the phone's clock, which starts now and
 * which clock moves; the tabbed screens run on the real TabHost.
 */
@RunWith(StartDriver.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.sydetec", shadows = {ScreensTest.RealTabHost.class, ScreensTest.RealTabSpec.class,
    BackgroundJobsTest.UidTraffic.class, StartDriver.SentSms.class})
public class StartDriver {
    static final String HELP = "tap TEXT|ID, type ID|N TEXT, pick N [ID], seek ID N, swipe, back, broadcast ACTION [data=URI] [KEY=VALUE ...],"
        + " sms FROM TEXT, push COMMAND [KEY=VALUE ...], message KEY=VALUE ..., notification [TEXT], services, alarms, clock SECONDS, launch [KEY=VALUE ...], resume,"
        + " answer ok|cancel, install PKG LABEL [PERMISSION ...], uninstall PKG, contact NAME PHONE [EMAIL], calllog NUMBER,"
        + " inbox FROM TEXT, account NAME, location LAT LON, shake, front PKG, traffic UID RX TX, net wifi|mobile, roaming on|off, serve FILE [NAME],"
        + " pref GROUP KEY VALUE, policy enterprise|parental APPS [ALLOWED [BLOCKED [LIMIT]]], quit";

    public static void main(String[] args) throws Exception {
        if (System.getProperty("jdk.net.hosts.file") == null) {
            // the message-number name service's stand-in answers through a hosts file, which the JDK
            // takes only at a JVM's start, and Maven's JVM has resolved names already: the driver runs
            // in a JVM of its own, on the same classpath, standard input and output
            StringBuilder classpath = new StringBuilder();
            for (java.net.URL url : ((java.net.URLClassLoader) Thread.currentThread().getContextClassLoader()).getURLs())
                classpath.append(new File(url.toURI())).append(File.pathSeparator);
            File hosts = File.createTempFile("hosts", null);
            hosts.deleteOnExit();
            System.exit(new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djdk.net.hosts.file=" + hosts,
                "-Dsun.net.inetaddr.ttl=0", "-cp", classpath.toString(), StartDriver.class.getName()).inheritIO().start().waitFor());
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result result = JUnitCore.runClasses(StartDriver.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    final List<Activity> activities = new ArrayList<>();
    int step, uid = 10100;
    // the notifications printed: one that takes an earlier one's id is new, so they are told apart as objects
    final java.util.Set<android.app.Notification> notified = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    android.widget.Toast toast;
    Intent asked, forResult;
    Boolean smsInboxed;
    File dir;
    IntentFilter main;

    /** Made-up places for the server stand-in's nearby search and reverse geocoding (its places.txt). */
    public static final String PLACES = "# TYPE\tLAT\tLON\tNAME\tADDRESS (1 police, 0 hospital)\n"
        + "1\t12.9763\t77.5929\tCubbon Park Police Station\tKasturba Road, Bengaluru 560001\n"
        + "1\t12.9756\t77.6050\tMG Road Police Station\tMahatma Gandhi Road, Bengaluru 560001\n"
        + "0\t12.9592\t77.5734\tCity General Hospital\tFort Road, Bengaluru 560002\n"
        + "0\t12.9700\t77.5980\tCentral Nursing Home\tResidency Road, Bengaluru 560025\n";

    /** A made-up portal page for the server stand-in (its files/portal.html): Redd Zone shows #home, App Zone #appzone. */
    public static final String PORTAL = "<html><head><title>Portal</title></head><body>\n"
        + "<section id=\"home\"><h1>Home</h1><p>Tips and news for members.</p></section>\n"
        + "<section id=\"appzone\"><h1>App Zone</h1><p>Free apps and gifts.</p></section>\n</body></html>\n";

    @Test
    public void run() throws Exception {
        // the phone's clock: now, and the app reads it
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        dir = Files.createTempDirectory("phone").toFile();
        // installed now, as a phone's package manager tells
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = now();
        File serverDir = Files.createDirectory(dir.toPath().resolve("server")).toFile();
        Files.write(new File(serverDir, "places.txt").toPath(), PLACES.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Files.write(Files.createDirectories(serverDir.toPath().resolve("files")).resolve("portal.html"), PORTAL.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        AppServer server = AppServer.start(serverDir, 0);
        // the app's server setting (ServerEndpoints' baseUrl), as the user's settings hold it
        app.getSharedPreferences("ServerEndpoints", Context.MODE_PRIVATE).edit().putString("baseUrl", server.getUrl()).commit();
        server.setPushListener((device, extras) -> push(extras));
        phone();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        start(launcher.setComponent(component(app.getPackageManager().queryIntentActivities(launcher, 0).get(0))), false);
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.println("> " + line);
            // $SERVER names the server stand-in's base URL, whose port changes each run
            line = line.replace("$SERVER", server.getUrl());
            try {
                command(line.trim().split("\\s+"), line.trim(), server);
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
            show();
        }
        server.stop();
    }

    long now() { return SystemClock.uptimeMillis(); }

    /** The phone's own parts: its Play Store, browser and contacts apps, its data stores, an accelerometer, a network, the system's permissions. */
    void phone() throws Exception {
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN), market = new IntentFilter(Intent.ACTION_VIEW), web = new IntentFilter(Intent.ACTION_VIEW),
            pick = new IntentFilter(Intent.ACTION_PICK);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataScheme("content");
        pick.addDataAuthority("com.android.contacts", null);
        this.main = main;
        systemApp(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"), main, market);
        systemApp(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"), main, web);
        systemApp(new ComponentName("com.android.contacts", "com.android.contacts.activities.ContactSelectionActivity"), pick);
        for (String authority : new String[] {"com.android.contacts", "call_log", "sms"}) Robolectric.setupContentProvider(PhoneData.class, authority);
        // usage access is not granted until the user grants it
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // its secure settings hold whether apps from outside the store may be installed (they may)
        android.provider.Settings.Secure.putInt(app.getContentResolver(), android.provider.Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
        // the messaging app: last of the SMS's ordered receivers, it stores what no one stopped
        IntentFilter sms = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        sms.setPriority(-1000);
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                android.telephony.SmsMessage m = android.telephony.SmsMessage.createFromPdu((byte[]) ((Object[]) intent.getExtras().get("pdus"))[0], "3gpp");
                smsInboxed = true;
                System.out.println("sms reached the inbox");
                store("content://sms/inbox", "address", m.getOriginatingAddress(), "body", m.getMessageBody(), "date", "" + now(), "type", "1", "read", "0");
            }
        }, sms);
        net("wifi", false);
        permissions();
    }

    /** The runtime permission groups and the system permissions that a phone shows in each (Android 9's grouping). */
    static final String GROUPS = "CALENDAR READ_CALENDAR WRITE_CALENDAR, CAMERA CAMERA, CONTACTS READ_CONTACTS WRITE_CONTACTS GET_ACCOUNTS,"
        + " LOCATION ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION ACCESS_BACKGROUND_LOCATION, MICROPHONE RECORD_AUDIO,"
        + " PHONE READ_PHONE_STATE READ_PHONE_NUMBERS CALL_PHONE ANSWER_PHONE_CALLS ADD_VOICEMAIL USE_SIP, CALL_LOG READ_CALL_LOG WRITE_CALL_LOG"
        + " PROCESS_OUTGOING_CALLS, SENSORS BODY_SENSORS, SMS SEND_SMS RECEIVE_SMS READ_SMS RECEIVE_WAP_PUSH RECEIVE_MMS,"
        + " STORAGE READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE";

    /**
     * The system's permissions and permission groups, as the phone's framework manifest defines them: label, description and
     * base protection level (dangerous, normal, signature); a permission of a runtime group (GROUPS) is in that group.
     */
    void permissions() throws Exception {
        Map<String, String> groupOf = new java.util.HashMap<>();
        for (String group : GROUPS.split(",\\s*")) {
            String[] w = group.split(" ");
            for (int i = 1; i < w.length; i++) groupOf.put("android.permission." + w[i], "android.permission-group." + w[0]);
        }
        android.content.res.Resources r = android.content.res.Resources.getSystem();
        String ns = "http://schemas.android.com/apk/res/android";
        android.content.res.XmlResourceParser x = r.getAssets().openXmlResourceParser("AndroidManifest.xml");
        for (int e; (e = x.next()) != x.END_DOCUMENT; ) {
            if (e != x.START_TAG || !x.getName().matches("permission(-group)?")) continue;
            int label = x.getAttributeResourceValue(ns, "label", 0), description = x.getAttributeResourceValue(ns, "description", 0);
            android.content.pm.PackageItemInfo info = x.getName().equals("permission") ? new android.content.pm.PermissionInfo() : new android.content.pm.PermissionGroupInfo();
            info.name = x.getAttributeValue(ns, "name");
            info.packageName = "android";
            info.nonLocalizedLabel = label == 0 ? null : r.getText(label);
            if (info instanceof android.content.pm.PermissionGroupInfo) {
                shadowOf(app.getPackageManager()).addPermissionGroupInfo((android.content.pm.PermissionGroupInfo) info);
                continue;
            }
            android.content.pm.PermissionInfo permission = (android.content.pm.PermissionInfo) info;
            permission.nonLocalizedDescription = description == 0 ? null : r.getText(description);
            permission.protectionLevel = x.getAttributeIntValue(ns, "protectionLevel", 0) & android.content.pm.PermissionInfo.PROTECTION_MASK_BASE;
            permission.group = groupOf.get(info.name);
            shadowOf(app.getPackageManager()).addPermissionInfo(permission);
        }
    }

    void systemApp(ComponentName activity, IntentFilter... filters) {
        PackageInfo p = new PackageInfo();
        p.packageName = activity.getPackageName();
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(p);
        activity(activity, filters);
    }

    /** An installed package's activity and the intents it takes. */
    void activity(ComponentName activity, IntentFilter... filters) {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        for (IntentFilter f : filters) shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, f);
    }

    void command(String[] w, String line, AppServer server) throws Exception {
        String rest = line.substring(w[0].length()).trim(), after = w.length > 1 ? rest.substring(w[1].length()).trim() : "";
        switch (w[0]) {
            case "tap": tap(find(rest, false)); break;
            case "type": ((EditText) find(w[1], true)).setText(after); break;
            case "pick": pick(Integer.parseInt(w[1]), w.length > 2 ? w[2] : null); break;
            case "seek": seek((SeekBar) find(w[1], false), Integer.parseInt(w[2])); break;
            case "swipe": for (View v : views(root(), new ArrayList<>())) if (v instanceof android.support.v4.widget.DrawerLayout) ((android.support.v4.widget.DrawerLayout) v).openDrawer(android.view.Gravity.START, false); break;
            case "back": if (dialog() != null) dialog().onBackPressed(); else top().onBackPressed(); break;
            case "broadcast": broadcast(intent(new Intent(w[1]), w, 2, false)); break;
            case "sms": smsInboxed = false;
                app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] { pdu(w[1], after) }).putExtra("format", "3gpp"), null); break;
            case "push": server.push("device", extras(w, after)); break;
            case "message": Map<String, String> message = extras(w, rest); message.remove("COMMAND"); server.storeMessage(message); break;
            case "notification": notification(rest); break;
            case "policy": policy(server, w); break;
            case "services": runServices(); break;
            case "alarms": runAlarms(); break;
            case "clock": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(w[1]))); break;
            case "launch": launch(w); break;
            case "resume": screens.get(screens.size() - 1).pause().resume().postResume(); break;
            case "answer": answer(w[1].equals("ok")); break;
            case "install": install(w[1], w[2], Arrays.copyOfRange(w, 3, w.length)); break;
            case "uninstall": uninstall(w[1]); break;
            case "contact": contact(w[1], w[2], w.length > 3 ? w[3] : null); break;
            case "account": shadowOf(android.accounts.AccountManager.get(app)).addAccount(new android.accounts.Account(w[1], "com.google")); break;
            case "calllog": store("content://call_log/calls", "number", w[1], "date", "" + now(), "duration", "60", "type", "1"); break;
            case "inbox": store("content://sms/inbox", "address", w[1], "body", after, "date", "" + now(), "type", "1", "read", "0"); break;
            case "location": location(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
            case "shake": shake(); break;
            case "front": front(w[1]); break;
            case "traffic": BackgroundJobsTest.UidTraffic.bytes.put(Integer.parseInt(w[1]), new long[] {Long.parseLong(w[2]), Long.parseLong(w[3])}); break;
            case "net": net(w[1], true); break;
            case "roaming":
                shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(w[1].equals("on"));
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); break;
            case "pref": pref(w[1], w[2], after.substring(w[2].length()).trim()); break;
            case "serve": serve(new File(w[1]), w.length > 2 ? w[2] : new File(w[1]).getName()); break;
            default: System.out.println(HELP);
        }
    }

    /** A push message's extras: KEY=VALUE words after the command; a value in double quotes may hold spaces. */
    Map<String, String> extras(String[] w, String after) {
        Map<String, String> extras = new java.util.LinkedHashMap<>();
        extras.put("COMMAND", w[1]);
        for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("([^\\s=]+)=(?:\"([^\"]*)\"|(\\S*))").matcher(after); m.find(); ) extras.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        return extras;
    }

    /** Puts KEY=VALUE words into an intent; typed, true/false and whole numbers are booleans and ints. */
    Intent intent(Intent intent, String[] w, int from, boolean typed) {
        for (int i = from; i < w.length; i++) {
            String key = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
            if (key.equals("data")) intent.setData(Uri.parse(value));
            else if (typed && value.matches("true|false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (typed && value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    /** Sends a broadcast; one with data goes to each manifest receiver whose filter takes it, as the phone does. */
    void broadcast(Intent intent) {
        if (intent.getData() == null) {
            app.sendBroadcast(intent);
            return;
        }
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            app.sendBroadcast(new Intent(intent).setComponent(new ComponentName(r.activityInfo.packageName, r.activityInfo.name)));
        }
    }

    /** Hands a push message to the service that takes the app's push intents, as the phone's push service does. */
    void push(Map<String, String> extras) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
        Bundle data = new Bundle();
        extras.forEach(data::putString);
        try {
            Service service = Robolectric.buildService(serviceClass(intent), intent).create().get();
            service.getClass().getMethod("onMessageReceived", String.class, Bundle.class).invoke(service, "server", data);
        } catch (Exception e) {
            System.out.println("! push: " + e);
        }
    }

    /** Taps the latest posted notification whose title or text holds TEXT, as a user does: it goes if it cancels itself, and its content intent is sent. */
    void notification(String text) throws Exception {
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        android.service.notification.StatusBarNotification[] posted = manager.getActiveNotifications();
        for (int i = posted.length - 1; i >= 0; i--) {
            android.app.Notification n = posted[i].getNotification();
            if (!(n.extras.getCharSequence("android.title") + ": " + n.extras.getCharSequence("android.text")).toLowerCase().contains(text.toLowerCase())) continue;
            if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted[i].getTag(), posted[i].getId());
            if (n.contentIntent == null) throw new IllegalStateException("the notification opens nothing");
            n.contentIntent.send();
            return;
        }
        throw new IllegalArgumentException("no notification " + text);
    }

    /** An admin's policy for the phone's account on the server: apps, allowed and blocked sites (a,b or -), default policy. */
    void policy(AppServer server, String[] w) throws Exception {
        com.sydetec.droid.maudit.device.ParentalControlRecord record = new com.sydetec.droid.maudit.device.ParentalControlRecord();
        for (String pkg : list(w, 2)) {
            com.sydetec.droid.maudit.device.BlockedAppEntry app = new com.sydetec.droid.maudit.device.BlockedAppEntry();
            app.setPackageName(pkg);
            app.setAppName(pkg);
            record.getSelectedApps().add(app);
        }
        record.setBlacklist(list(w, 3));
        record.setWhitelist(list(w, 4));
        record.setLimit(w.length > 5 ? Integer.parseInt(w[5]) : 0);
        File file = new File(dir, "policy.data");
        com.sydetec.droid.maudit.util.AppUtils.saveParentalControlRecord(file, record);
        server.setPolicy(com.sydetec.droid.common.startup.DeviceState.getInstance().getAccountName(), w[1], Files.readAllBytes(file.toPath()));
    }

    ArrayList<String> list(String[] w, int i) {
        return new ArrayList<>(w.length <= i || w[i].equals("-") ? List.of() : Arrays.asList(w[i].split(",")));
    }

    /** Runs each service that the app started: an IntentService's work on this thread, others' start command. */
    void runServices() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Service service = Robolectric.buildService(serviceClass(intent), intent).create().get();
            System.out.println("service " + service.getClass().getName());
            if (service instanceof IntentService) {
                Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                work.setAccessible(true);
                work.invoke(service, intent);
            } else {
                service.onStartCommand(intent, 0, 1);
            }
        }
    }

    /** Fires the alarms that are due on the phone's clocks; a repeating one is set again for its next time. */
    void runAlarms() throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : new ArrayList<>(shadowOf(alarms).getScheduledAlarms())) {
            boolean elapsed = alarm.getType() == AlarmManager.ELAPSED_REALTIME || alarm.getType() == AlarmManager.ELAPSED_REALTIME_WAKEUP;
            if (alarm.getTriggerAtMs() > (elapsed ? SystemClock.elapsedRealtime() : now())) continue;
            alarms.cancel(alarm.operation);
            // a late one's next time is the first of its times that is still to come
            long now = elapsed ? SystemClock.elapsedRealtime() : now(), interval = alarm.getIntervalMs();
            if (interval > 0) alarms.setRepeating(alarm.getType(), alarm.getTriggerAtMs() + ((now - alarm.getTriggerAtMs()) / interval + 1) * interval, interval, alarm.operation);
            System.out.println("alarm " + shadowOf(alarm.operation).getSavedIntent());
            alarm.operation.send();
        }
    }

    Class<? extends Service> serviceClass(Intent intent) throws Exception {
        ComponentName name = intent.getComponent() != null ? intent.getComponent()
            : component(app.getPackageManager().queryIntentServices(intent, 0).get(0));
        return Class.forName(name.getClassName()).asSubclass(Service.class);
    }

    static ComponentName component(ResolveInfo info) {
        return new ComponentName(info.activityInfo != null ? info.activityInfo.packageName : info.serviceInfo.packageName,
            info.activityInfo != null ? info.activityInfo.name : info.serviceInfo.name);
    }

    /**
     * Opens an activity of the app above the others, which stop; a single-task one that runs (or a single-top one
     * on top) gets the intent instead, the ones above it closed. From home, the top one has stopped first.
     */
    void start(Intent intent, boolean home) throws Exception {
        int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode, i = activities.size() - 1;
        if (home && i >= 0) screens.get(i).pause().stop();
        for (; i >= 0 && !(activities.get(i).getClass().getName().equals(intent.getComponent().getClassName())
            && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == activities.size() - 1)); i--);
        // the app comes to the front
        front(app.getPackageName());
        if (i < 0) {
            if (!home && !activities.isEmpty() && !top().isFinishing()) screens.get(screens.size() - 1).pause().stop();
            screens.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
            activities.add(screens.get(screens.size() - 1).get());
            return;
        }
        ActivityController<? extends Activity> c = screens.get(i);
        if (i == activities.size() - 1 && !home) c.pause().newIntent(intent).resume().postResume();
        else c.newIntent(intent).restart().start().resume().postResume();
        screens.subList(i + 1, screens.size()).clear();
        activities.subList(i + 1, activities.size()).clear();
    }

    /** The launcher again, from home, with the extras a notification carries. */
    void launch(String[] w) throws Exception {
        Intent launcher = intent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), w, 1, true);
        start(launcher.setComponent(component(app.getPackageManager().queryIntentActivities(launcher, 0).get(0))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), true);
    }

    /** Lets the step's background work end, its main-thread work run, and opens the activities that the app started. */
    void settle() throws Exception {
        List<String> busy = new ArrayList<>();
        for (int i = 0, quiet = 0; quiet < 3 && i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = busy();
            quiet = busy.isEmpty() ? quiet + 1 : 0;
            Thread.sleep(20);
            // the phone's clock runs while the work does
            if (quiet == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (!busy.isEmpty()) System.out.println("(still working: " + busy + ")");
        for (SentSms.Sent sms : SentSms.sent) {
            System.out.println("sms sent to " + sms.to + ": " + sms.text);
            // the radio reports it sent
            if (sms.report != null) app.sendOrderedBroadcast(shadowOf(sms.report).getSavedIntent(), null, null, null, Activity.RESULT_OK, null, null);
        }
        SentSms.sent.clear();
        if (Boolean.FALSE.equals(smsInboxed)) System.out.println("sms stopped before the inbox");
        smsInboxed = null;
        // the phone hands the last started first: they are printed and started in the order the app made them
        java.util.LinkedList<Intent> started = new java.util.LinkedList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.addFirst(next);
        for (Intent next : started) {
            System.out.println("started " + next + (next.getData() == null ? "" : " data " + next.getData()));
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) start(next, false);
            else asked = next;
        }
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; !activities.isEmpty() && (r = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode >= 0) forResult = r.intent;
        }
        shadowOf(Looper.getMainLooper()).idle();
        Activity before = activities.isEmpty() ? null : top();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) { activities.remove(i); screens.remove(i); }
        }
        // the screen below a finished one comes back
        if (!activities.isEmpty() && top() != before) screens.get(screens.size() - 1).restart().start().resume().postResume();
        shadowOf(Looper.getMainLooper()).idle();
        // the app's animations end (a drawer closing): the clock runs a frame at a time while one runs, a second at most
        for (int i = 0; i < 60 && frame(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Draws the screen and its dialogs, as a phone's frame does; true when they ask for the next frame (an animation runs). */
    boolean frame() {
        if (activities.isEmpty()) return false;
        List<View> windows = new ArrayList<>(List.of(top().getWindow().getDecorView()));
        for (Dialog d : dialogs()) windows.add(d.getWindow().getDecorView());
        for (View w : windows) if (w.getWidth() > 0 && w.getHeight() > 0) w.draw(new Canvas(Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888)));
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        return next > 0 && next - now() <= 16;
    }

    /** The app's threads that still work: running, or sleeping between steps of their work. */
    static List<String> busy() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = t.getValue();
            Thread.State state = t.getKey().getState();
            if (t.getKey() == Thread.currentThread() || stack.length == 0 || Arrays.stream(stack).noneMatch(f -> f.getClassName().startsWith("com.sydetec."))) continue;
            if (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED || state == Thread.State.TIMED_WAITING && stack[0].getMethodName().equals("sleep")) busy.add(t.getKey().getName());
        }
        return busy;
    }

    /** The system screen that the app opened for a result answers; OK grants what it asked for. */
    void answer(boolean ok) {
        if (asked == null) throw new IllegalStateException("no system screen asks");
        Intent data = null;
        if (ok) {
            ComponentName admin = asked.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
            if (admin != null) {
                shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
                app.sendBroadcast(new Intent(android.app.admin.DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
            }
            // the usage access settings, by action or by their screen
            if (asked.toString().matches("(?i).*usage.?access.*")) {
                shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            }
            // a pick answers with the first row of what it shows
            if (Intent.ACTION_PICK.equals(asked.getAction())) {
                try (Cursor c = app.getContentResolver().query(asked.getData(), new String[] {"_id"}, null, null, "_id")) {
                    if (c.moveToFirst()) data = new Intent().setData(ContentUris.withAppendedId(asked.getData(), c.getLong(0)));
                }
            }
            // the uninstaller removes the package
            if (asked.getData() != null && "package".equals(asked.getData().getScheme())
                && (Intent.ACTION_DELETE.equals(asked.getAction()) || Intent.ACTION_UNINSTALL_PACKAGE.equals(asked.getAction()))) uninstall(asked.getData().getSchemeSpecificPart());
        }
        if (forResult != null && asked.filterEquals(forResult)) shadowOf(top()).receiveResult(asked, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        asked = null;
    }

    /** A package with its APK (a zip holding the test classes.dex), icon, uid and install time, and the broadcast that tells of it. */
    void install(String pkg, String label, String[] permissions) throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.versionName = "1.0";
        p.firstInstallTime = p.lastUpdateTime = now();
        p.requestedPermissions = permissions;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        p.applicationInfo.uid = ++uid;
        p.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
        File apk = new File(dir, pkg + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package='" + pkg + "'/>").getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(Files.readAllBytes(new File(getClass().getResource("/com/sydetec/dex/classes.dex").toURI()).toPath()));
        }
        p.applicationInfo.sourceDir = p.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(p);
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, pkg);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, app.getDrawable(android.R.drawable.sym_def_app_icon));
        activity(new ComponentName(pkg, pkg + ".MainActivity"), main);
        System.out.println("installed " + pkg + " (uid " + uid + ")");
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_UID, uid));
    }

    void uninstall(String pkg) {
        shadowOf(app.getPackageManager()).deletePackage(pkg);
        broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
    }

    void contact(String name, String phone, String email) {
        long id = ContentUris.parseId(store("content://com.android.contacts/raw_contacts", "display_name", name));
        store(Phone.CONTENT_URI.toString(), "contact_id", "" + id, "raw_contact_id", "" + id, "display_name", name, "data1", phone, "data2", "" + Phone.TYPE_MOBILE);
        if (email != null) store(Email.CONTENT_URI.toString(), "contact_id", "" + id, "raw_contact_id", "" + id, "display_name", name, "data1", email, "data2", "" + Email.TYPE_HOME);
    }

    Uri store(String uri, String... values) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < values.length; i += 2) v.put(values[i], values[i + 1]);
        return app.getContentResolver().insert(Uri.parse(uri), v);
    }

    void location(double lat, double lon) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setAccuracy(10);
            fix.setTime(now());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).setLastKnownLocation(provider, fix);
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /** A shake: the accelerometer swings from side to side, a sample each 150 ms. */
    void shake() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {i % 2 == 0 ? 15 : -15, 0, 9.8f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        }
    }

    void front(String pkg) {
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(pkg, now(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    void net(String kind, boolean tell) {
        int type = kind.equals("wifi") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, type == ConnectivityManager.TYPE_WIFI ? info
            : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(type, info);
        shadowOf(cm).setActiveNetworkInfo(info);
        if (tell) app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** One stored preference, of the type it already has (true/false and whole numbers when new). */
    void pref(String group, String key, String value) {
        android.content.SharedPreferences prefs = app.getSharedPreferences(group, Context.MODE_PRIVATE);
        Object old = prefs.getAll().get(key);
        android.content.SharedPreferences.Editor e = prefs.edit();
        if (old instanceof Boolean || old == null && value.matches("true|false")) e.putBoolean(key, Boolean.parseBoolean(value));
        else if (old instanceof Long) e.putLong(key, Long.parseLong(value));
        else if (old instanceof Integer || old == null && value.matches("-?\\d{1,9}")) e.putInt(key, Integer.parseInt(value));
        else e.putString(key, value);
        e.commit();
    }

    /** Copies a local file into the server stand-in's files, which it serves at download/NAME. */
    void serve(File file, String name) throws Exception {
        Files.copy(file.toPath(), new File(dir, "server/files/" + name).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        System.out.println("served download/" + name);
    }

    /** The phone's contacts, call log and SMS store: one table, a URI's rows by its authority and path. */
    public static class PhoneData extends ContentProvider {
        static final List<String> COLUMNS = Arrays.asList("_id", "kind", "contact_id", "raw_contact_id", "display_name", "account_name", "account_type",
            "mimetype", "data1", "data2", "data3", "data4", "data5", "data6", "data7", "data8", "data9", "data10", "number", "date", "duration", "type",
            "address", "body", "read");
        static SQLiteDatabase db;

        @Override public boolean onCreate() {
            if (db == null) {
                db = SQLiteDatabase.create(null);
                // its id columns are integers, as a phone's: an id given as text matches them
                db.execSQL("CREATE TABLE phone(_id INTEGER PRIMARY KEY, " + String.join(", ", COLUMNS.subList(1, COLUMNS.size())).replace("contact_id", "contact_id INTEGER") + ")");
            }
            return true;
        }

        /** The rows of a URI: its kind (authority and first folder), a data kind or SMS box, an id at its end. */
        static String where(Uri uri, List<String> args, ContentValues values) {
            List<String> path = uri.getPathSegments();
            boolean sms = uri.getAuthority().equals("sms");
            String sub = path.size() > (sms ? 0 : 1) ? path.get(sms ? 0 : 1) : "", last = path.isEmpty() ? "" : path.get(path.size() - 1);
            values.put("kind", sms ? "sms" : uri.getAuthority() + "/" + (path.isEmpty() ? "" : path.get(0)));
            int data = Arrays.asList("phones", "emails", "postals").indexOf(sub);
            if (data >= 0) values.put("mimetype", new String[] {Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE, StructuredPostal.CONTENT_ITEM_TYPE}[data]);
            if (sms && !sub.isEmpty() && !sub.matches("\\d+")) values.put("type", "" + Math.max(1, Arrays.asList("inbox", "sent").indexOf(sub) + 1));
            if (last.matches("\\d+")) values.put("_id", last);
            StringBuilder w = new StringBuilder("1");
            for (String key : values.keySet()) {
                w.append(" AND ").append(key).append(" = ?");
                args.add(values.getAsString(key));
            }
            return w.toString();
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String order) {
            List<String> args = new ArrayList<>();
            String where = where(uri, args, new ContentValues());
            if (selection != null) where += " AND (" + selection + ")";
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
            String[] columns = projection == null ? null : Arrays.stream(projection).map(c -> COLUMNS.contains(c) ? c : "NULL AS " + c).toArray(String[]::new);
            return db.query("phone", columns, where, args.toArray(new String[0]), null, null, order);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues();
            where(uri, new ArrayList<>(), row);
            for (String key : values.keySet()) if (COLUMNS.contains(key)) row.putObject(key, values.get(key));
            // a data row joins its raw contact, as the phone's provider does: its contact, account and name; a name row names them
            String raw = row.getAsString("raw_contact_id");
            if (raw != null && !row.containsKey("contact_id")) {
                row.put("contact_id", raw);
                if ("vnd.android.cursor.item/name".equals(row.getAsString("mimetype"))) db.execSQL("UPDATE phone SET display_name = ? WHERE _id = ? OR raw_contact_id = ?", new Object[] {row.get("data1"), raw, raw});
                try (Cursor c = db.rawQuery("SELECT display_name, account_name, account_type FROM phone WHERE _id = ?", new String[] {raw})) {
                    if (c.moveToFirst()) for (int i = 0; i < 3; i++) if (!row.containsKey(c.getColumnName(i))) row.put(c.getColumnName(i), c.getString(i));
                }
            }
            return ContentUris.withAppendedId(uri, db.insert("phone", null, row));
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            List<String> args = new ArrayList<>();
            String where = where(uri, args, new ContentValues()) + (selection != null ? " AND (" + selection + ")" : "");
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
            ContentValues row = new ContentValues();
            for (String key : values.keySet()) if (COLUMNS.contains(key)) row.putObject(key, values.get(key));
            return row.size() == 0 ? 0 : db.update("phone", row, where, args.toArray(new String[0]));
        }

        @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
            List<String> args = new ArrayList<>();
            String where = where(uri, args, new ContentValues()) + (selection != null ? " AND (" + selection + ")" : "");
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
            return db.delete("phone", where, args.toArray(new String[0]));
        }

        @Override public String getType(Uri uri) { return null; }
    }

    /** The phone's SMS radio: it keeps each text the app sends, with the report it asked for. */
    @Implements(SmsManager.class)
    public static class SentSms extends ShadowSmsManager {
        static final class Sent {
            final String to, text;
            final PendingIntent report;
            Sent(String to, String text, PendingIntent report) { this.to = to; this.text = text; this.report = report; }
        }
        static final List<Sent> sent = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void sendTextMessage(String to, String center, String text, PendingIntent report, PendingIntent delivered) {
            sent.add(new Sent(to, text, report));
            super.sendTextMessage(to, center, text, report, delivered);
        }

        @Implementation
        @Override
        protected void sendMultipartTextMessage(String to, String center, ArrayList<String> parts, ArrayList<PendingIntent> reports, ArrayList<PendingIntent> delivered) {
            sent.add(new Sent(to, String.join("", parts), reports == null || reports.isEmpty() ? null : reports.get(0)));
            super.sendMultipartTextMessage(to, center, parts, reports, delivered);
        }
    }

    /** Robolectric's runner, with the phone's calendar and dates. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> test) throws org.junit.runners.model.InitializationError {
            super(test, defaultInjector().bind(org.robolectric.internal.bytecode.ClassInstrumentor.class, PhoneDates.class).build());
        }

        @Override protected java.util.Collection<org.robolectric.internal.bytecode.Interceptor> findInterceptors() {
            List<org.robolectric.internal.bytecode.Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new PhoneCalendar());
            return all;
        }
    }

    /** Robolectric's instrumentation; a new Date() in the app's and Android's classes becomes Calendar.getInstance().getTime(). */
    public static class PhoneDates extends org.robolectric.internal.bytecode.ClassInstrumentor {
        @Override public void instrument(org.robolectric.internal.bytecode.MutableClass c) {
            for (org.objectweb.asm.tree.MethodNode method : c.getMethods()) now(method);
            super.instrument(c);
        }

        static void now(org.objectweb.asm.tree.MethodNode method) {
            for (org.objectweb.asm.tree.AbstractInsnNode i : method.instructions.toArray()) {
                org.objectweb.asm.tree.MethodInsnNode call = i instanceof org.objectweb.asm.tree.MethodInsnNode ? (org.objectweb.asm.tree.MethodInsnNode) i : null;
                if (call == null || !(call.owner + call.name + call.desc).equals("java/util/Date<init>()V")
                    || i.getPrevious().getOpcode() != org.objectweb.asm.Opcodes.DUP || i.getPrevious().getPrevious().getOpcode() != org.objectweb.asm.Opcodes.NEW) continue;
                method.instructions.remove(i.getPrevious().getPrevious());
                method.instructions.remove(i.getPrevious());
                method.instructions.insertBefore(i, new org.objectweb.asm.tree.MethodInsnNode(org.objectweb.asm.Opcodes.INVOKESTATIC, "java/util/Calendar", "getInstance", "()Ljava/util/Calendar;"));
                method.instructions.set(i, new org.objectweb.asm.tree.MethodInsnNode(org.objectweb.asm.Opcodes.INVOKEVIRTUAL, "java/util/Calendar", "getTime", "()Ljava/util/Date;"));
            }
        }
    }

    /** Calendar.getInstance, as the instrumented classes (the app's and Android's) call it, reads the phone's clock. */
    public static class PhoneCalendar extends org.robolectric.internal.bytecode.Interceptor {
        public PhoneCalendar() { super(new org.robolectric.internal.bytecode.MethodRef(java.util.Calendar.class, "getInstance")); }

        public static java.util.Calendar now(java.util.Calendar calendar) {
            calendar.setTimeInMillis(SystemClock.uptimeMillis());
            return calendar;
        }

        @Override public org.robolectric.util.Function<Object, Object> handle(org.robolectric.internal.bytecode.MethodSignature method) {
            return (type, self, params) -> now(java.util.Calendar.getInstance());
        }

        @Override public java.lang.invoke.MethodHandle getMethodHandle(String name, java.lang.invoke.MethodType type) throws NoSuchMethodException, IllegalAccessException {
            java.lang.invoke.MethodHandles.Lookup lookup = java.lang.invoke.MethodHandles.lookup();
            return java.lang.invoke.MethodHandles.filterReturnValue(lookup.findStatic(java.util.Calendar.class, name, type),
                lookup.findStatic(PhoneCalendar.class, "now", java.lang.invoke.MethodType.methodType(java.util.Calendar.class, java.util.Calendar.class)));
        }
    }

    Activity top() { return activities.get(activities.size() - 1); }

    /** The dialogs still open on the top screen, the topmost last. */
    List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (c == top() || !(c instanceof Activity))) open.add(d);
        }
        return open;
    }

    Dialog dialog() {
        return dialogs().isEmpty() ? null : dialogs().get(dialogs().size() - 1);
    }

    View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** A control by its id or text; a field also by its place among the fields shown (1, 2, ...). */
    View find(String key, boolean field) {
        int n = 0;
        for (View v : views(root(), new ArrayList<>())) {
            if ((field ? v instanceof EditText : v.isClickable() || v instanceof TextView || v instanceof SeekBar) && v.isShown()
                && (key.equalsIgnoreCase(id(v)) || field && key.equals("" + ++n) || v instanceof TextView && key.equalsIgnoreCase(((TextView) v).getText().toString()))) {
                return v;
            }
        }
        throw new IllegalArgumentException("no control " + key);
    }

    /** Taps a control; on a text with a link, the link; a label taps the control or the list row that holds it. */
    static void tap(View v) {
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "";
        android.text.style.ClickableSpan[] links = text instanceof android.text.Spanned ? ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.ClickableSpan.class) : new android.text.style.ClickableSpan[0];
        if (links.length > 0) {
            links[0].onClick(v);
            return;
        }
        for (; !v.isClickable() && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = enabled((AdapterView<?>) v.getParent());
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        enabled(v).performClick();
    }

    /** A phone ignores a tap on what is disabled (a list during a scan): so does the driver. */
    static <T extends View> T enabled(T v) {
        if (!v.isEnabled()) throw new IllegalStateException((id(v).isEmpty() ? v.getClass().getSimpleName() : id(v)) + " is disabled: a phone ignores the tap");
        return v;
    }

    /** Drags a seek bar to N, as the user's finger does. */
    static void seek(SeekBar bar, int n) throws Exception {
        Method start = SeekBar.class.getDeclaredMethod("onStartTrackingTouch"), set = android.widget.ProgressBar.class
            .getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class), stop = SeekBar.class.getDeclaredMethod("onStopTrackingTouch");
        for (Method m : new Method[] {start, set, stop}) m.setAccessible(true);
        start.invoke(bar);
        set.invoke(bar, n, true, false);
        stop.invoke(bar);
    }

    void pick(int n, String listId) {
        for (View v : views(root(), new ArrayList<>())) {
            if (v instanceof AdapterView && v.isShown() && (listId == null || listId.equalsIgnoreCase(id(v)))) {
                AdapterView<?> list = enabled((AdapterView<?>) v);
                if (n < 0 || n >= list.getCount()) throw new IllegalArgumentException("no item " + n + ": the list has " + list.getCount());
                if (v instanceof Spinner) list.setSelection(n);
                else list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
                return;
            }
        }
        throw new IllegalArgumentException("no list");
    }

    static List<View> views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static String id(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Prints the new notifications, the screen and every dialog open on it, and writes the top one as a PNG. */
    void show() throws Exception {
        List<android.app.Notification> posted = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (android.app.Notification n : posted) {
            if (!notified.add(n)) continue;
            System.out.println("notification: " + n.extras.getCharSequence("android.title") + ": " + n.extras.getCharSequence("android.text"));
        }
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != toast) System.out.println("(toast) " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (activities.isEmpty()) { System.out.println("== (the app is closed)"); return; }
        System.out.println("== " + top().getClass().getSimpleName() + ": " + top().getTitle());
        print(top().getWindow().getDecorView());
        for (Dialog d : dialogs()) {
            System.out.println("-- dialog");
            print(d.getWindow().getDecorView());
        }
        View root = root();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screens/" + (++step) + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** The texts and the controls one can tap (with their ids; a field without one by its place). */
    static void print(View root) {
        int fields = 0;
        for (View v : views(root, new ArrayList<>())) {
            if (!v.isShown()) continue;
            String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : v instanceof SeekBar ? "" + ((SeekBar) v).getProgress() : "";
            String kind = v instanceof EditText ? "field" : v instanceof AdapterView ? "list" : v instanceof SeekBar ? "seek" : v.isClickable() ? "tap" : "";
            if (v instanceof EditText) fields++;
            String name = v instanceof EditText && id(v).isEmpty() ? "" + fields : id(v);
            // a check box, radio button or switch: whether it is checked
            if (v instanceof android.widget.Checkable) text = ((((android.widget.Checkable) v).isChecked() ? "(checked) " : "(not checked) ") + text).trim();
            if (!kind.isEmpty() || !text.isEmpty()) System.out.println((kind.isEmpty() ? "  " : "  [" + kind + (name.isEmpty() ? "" : " " + name) + "] ") + text);
            String url = v instanceof android.webkit.WebView ? shadowOf((android.webkit.WebView) v).getLastLoadedUrl() : null;
            if (url != null) System.out.println("  [web] " + page(url));
            // a page given without an address (loadData, loadDataWithBaseURL): its text
            else if (v instanceof android.webkit.WebView) data(shadowOf((android.webkit.WebView) v));
        }
    }

    /** A web view's address and the text of the page there (its tags left out), or what its server answered instead. */
    static String page(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return url + ": " + text(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (Exception e) {
            return url + ": " + e;
        }
    }

    /** The text of a page given without an address: the last one given with a base URL, or else with loadData. */
    static void data(org.robolectric.shadows.ShadowWebView web) {
        String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
        if (html != null) System.out.println("  [web] (page without an address): " + text(html));
    }

    /** A page's text, its tags left out. */
    static String text(String html) {
        return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** A GSM deliver PDU of a text from a sender, as the phone's radio hands it to the app. */
    static byte[] pdu(String from, String text) {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        String digits = from.replace("+", "");
        b.write(0); b.write(0x04); b.write(digits.length()); b.write(from.startsWith("+") ? 0x91 : 0x81);
        String d = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < d.length(); i += 2) b.write(Integer.parseInt("" + d.charAt(i + 1) + d.charAt(i), 16));
        b.write(0); b.write(0x08);
        b.write(new byte[] { 0x62, 0x11, 0x21, 0x01, 0x00, 0x00, 0x00 }, 0, 7);
        byte[] ucs2 = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        b.write(ucs2.length);
        b.write(ucs2, 0, ucs2.length);
        return b.toByteArray();
    }
}
