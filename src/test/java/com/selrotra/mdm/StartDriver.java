package com.selrotra.mdm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydetec.stub.server.AppServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as a phone would, under Robolectric: the server stand-in, the app's server
 * setting pointed at it, then the manifest's launcher activity. After each step it prints the screen
 * and writes it to target/screens/N.png, and it reads commands from standard input (help lists them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {
    static final String HELP = "tap TEXT|ID, type ID TEXT, pick N, back, broadcast ACTION [data=URI] [KEY=VALUE ...],"
        + " sms FROM TEXT, push COMMAND [KEY=VALUE ...], services, alarms, clock SECONDS, quit";

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        org.junit.runner.Result result = JUnitCore.runClasses(StartDriver.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    final Application app = RuntimeEnvironment.getApplication();
    final List<Activity> activities = new ArrayList<>();
    int step, notified;
    android.widget.Toast toast;

    @Test
    public void run() throws Exception {
        // installed now, as a phone's package manager tells
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        AppServer server = AppServer.start(Files.createTempDirectory("server").toFile(), 0);
        // the app's server setting (ServerEndpoints' baseUrl), as the user's settings hold it
        app.getSharedPreferences("ServerEndpoints", Context.MODE_PRIVATE).edit().putString("baseUrl", server.getUrl()).commit();
        server.setPushListener((device, extras) -> push(extras));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        start(launcher.setComponent(component(app.getPackageManager().queryIntentActivities(launcher, 0).get(0))));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !activities.isEmpty() && (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.println("> " + line);
            try {
                command(line.trim().split("\\s+"), line.trim(), server);
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
            if (!activities.isEmpty()) show();
        }
        server.stop();
    }

    void command(String[] w, String line, AppServer server) throws Exception {
        String rest = line.substring(w[0].length()).trim();
        switch (w[0]) {
            case "tap": tap(find(rest, false)); break;
            case "type": ((EditText) find(w[1], true)).setText(rest.substring(w[1].length()).trim()); break;
            case "pick": pick(Integer.parseInt(w[1])); break;
            case "back": if (root() != top().getWindow().getDecorView()) ShadowDialog.getLatestDialog().onBackPressed(); else top().onBackPressed(); break;
            case "broadcast": broadcast(intent(new Intent(w[1]), w, 2)); break;
            case "sms": app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] { pdu(w[1], rest.substring(w[1].length()).trim()) }).putExtra("format", "3gpp")); break;
            case "push": server.push("device", extras(w)); break;
            case "services": runServices(); break;
            case "alarms": runAlarms(); break;
            case "clock": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(w[1]))); break;
            default: System.out.println(HELP);
        }
    }

    Map<String, String> extras(String[] w) {
        Map<String, String> extras = new java.util.LinkedHashMap<>();
        extras.put("COMMAND", w[1]);
        for (int i = 2; i < w.length; i++) extras.put(w[i].substring(0, w[i].indexOf('=')), w[i].substring(w[i].indexOf('=') + 1));
        return extras;
    }

    Intent intent(Intent intent, String[] w, int from) {
        for (int i = from; i < w.length; i++) {
            String key = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
            if (key.equals("data")) intent.setData(Uri.parse(value));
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

    /** Fires the alarms that are due; a repeating one is set again for its next time. */
    void runAlarms() throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm alarm : new ArrayList<>(shadowOf(alarms).getScheduledAlarms())) {
            boolean elapsed = alarm.getType() == AlarmManager.ELAPSED_REALTIME || alarm.getType() == AlarmManager.ELAPSED_REALTIME_WAKEUP;
            long now = elapsed ? android.os.SystemClock.elapsedRealtime() : System.currentTimeMillis();
            if (alarm.getTriggerAtMs() > now) continue;
            alarms.cancel(alarm.operation);
            if (alarm.getIntervalMs() > 0) alarms.setRepeating(alarm.getType(), alarm.getTriggerAtMs() + alarm.getIntervalMs(), alarm.getIntervalMs(), alarm.operation);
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

    void start(Intent intent) throws Exception {
        activities.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
        settle();
        show();
    }

    /** Runs what is due on the main thread and opens the activities that the app started. */
    void settle() throws Exception {
        // the app's background queue does its work first, as the phone's threads would have by now
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        com.sydetec.droid.common.sync.TaskQueue.getInstance().enqueue(done::countDown);
        done.await(10, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("started outside the app: " + next);
            } else {
                start(next);
            }
        }
        activities.removeIf(Activity::isFinishing);
    }

    Activity top() { return activities.get(activities.size() - 1); }

    View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    View find(String key, boolean field) {
        for (View v : views(root(), new ArrayList<>())) {
            if ((field ? v instanceof EditText : v.isClickable() || v instanceof TextView) && v.isShown()
                && (key.equalsIgnoreCase(id(v)) || v instanceof TextView && key.equalsIgnoreCase(((TextView) v).getText().toString()))) {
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
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    void pick(int n) {
        for (View v : views(root(), new ArrayList<>())) {
            if (v instanceof AdapterView && v.isShown()) {
                AdapterView<?> list = (AdapterView<?>) v;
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

    /** Prints the new notifications, the title, the texts and the controls one can tap, and writes the screen as a PNG. */
    void show() throws Exception {
        List<android.app.Notification> posted = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (android.app.Notification n : posted.subList(Math.min(notified, posted.size()), posted.size())) {
            System.out.println("notification: " + n.extras.getCharSequence("android.title") + ": " + n.extras.getCharSequence("android.text"));
        }
        notified = posted.size();
        if (activities.isEmpty()) { System.out.println("== (the app is closed)"); return; }
        View root = root();
        System.out.println("== " + top().getClass().getSimpleName() + ": " + top().getTitle());
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != toast) System.out.println("  (toast) " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        for (View v : views(root, new ArrayList<>())) {
            if (!v.isShown()) continue;
            String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
            String kind = v instanceof EditText ? "field" : v instanceof AdapterView ? "list" : v.isClickable() ? "tap" : "";
            if (!kind.isEmpty() || !text.isEmpty()) System.out.println((kind.isEmpty() ? "  " : "  [" + kind + (id(v).isEmpty() ? "" : " " + id(v)) + "] ") + text);
        }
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
