package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.sydetec.droid.alert.ConfigProvider;
import com.sydetec.droid.alert.PowerLevel;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.entry.MonitoringService;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.entry.TrackAlarmReceiver;
import com.sydetec.droid.maudit.entry.TrackLocationSenderService;
import com.sydetec.droid.maudit.entry.WakeupReceiver;
import com.sydetec.droid.maudit.enterprise.PolicyEnforcerService;
import com.sydetec.droid.maudit.sos.AlertManager;
import com.sydetec.droid.maudit.sos.TrackingAlertManager;
import com.sydetec.droid.util.AppContext;
import com.sydetec.stub.server.AppServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * The safety variant (build_flavor "safety"): its home, SOS Setup, the SOS alarms and Track Me.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyVariantTest extends ScreenTestBase {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    AppServer server;

    @Before
    public void start() throws java.io.IOException, InterruptedException {
        // The server stand-in, with the start driver's made-up places
        java.io.File serverDir = tmp.newFolder("server");
        java.nio.file.Files.write(new java.io.File(serverDir, "places.txt").toPath(), com.selrotra.mdm.StartDriver.PLACES.getBytes("UTF-8"));
        server = AppServer.start(serverDir, 0);
        RuntimeEnvironment.getApplication().getSharedPreferences("ServerEndpoints", 0).edit().putString("baseUrl", server.getUrl()).commit();
        registered();
        // A screen's background load finishes while it is open
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        // the first start's licence check has ended, so the home it shows comes before the test's own screen
        waitForTheLicenceCheck();
        Thread.sleep(200);
        idle();
        // The app's context as a safety build's: its build_flavor reads "safety"
        android.app.Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        @SuppressWarnings("deprecation") Resources safety = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override public CharSequence getText(int id) { return id == R.string.build_flavor ? "safety" : super.getText(id); }
        };
        AppContext.setContext(new ContextWrapper(app) {
            @Override public Resources getResources() { return safety; }
            @Override public Context getApplicationContext() { return this; }
        });
    }

    @After
    public void end() {
        server.stop();
        org.robolectric.shadows.ShadowPausedAsyncTask.reset();
    }

    @Test
    public void homeShowsTheSosTilesAndThePrivacyAdvisorTileWithoutIcon() {
        open(ScreenRegistry.homeRoot);
        String shown = shown();
        for (String tile : new String[] {"SOS Configurations", "SOS Location", "Privacy Advisor"})
            assertTrue(tile + " in:\n" + shown, shown.contains(tile));
        tap("Privacy Advisor");
        assertSame(ScreenRegistry.privacyAdvisor, activity.getScreenState());
    }

    @Test
    public void sosSetupStoresEachTriggerUnderItsOwnSetting() {
        AppSettings settings = AuditApp.getSettings();
        open(ScreenRegistry.sosSetup);
        tap("POWER BUTTON TO ALARM ENABLED");
        assertFalse(settings.isPressPowerToAlarmEnabled());
        tap("POWER BUTTON TO ALARM DISABLED");
        ((RadioButton) root().findViewById(ConfigProvider.getSettings().getLowPowerRadioId())).setChecked(true);
        tap("SAVE");
        assertTrue(settings.isPressPowerToAlarmEnabled());
        assertFalse(settings.isShakeToAlarmEnabled());
        assertSame(PowerLevel.Low, settings.getPowerSensitivity());
        tap("SHAKE TO ALARM DISABLED");
        tap("SAVE");
        assertTrue(settings.isShakeToAlarmEnabled());
        assertTrue(shown(), shown().contains("SHAKE TO ALARM ENABLED") && shown().contains("POWER BUTTON TO ALARM ENABLED"));
    }

    @Test
    public void trackMeOpensItsDialogAndStartsTheSenderAtTheNotifyFrequencyChosen() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        addContact("Mina", "5550103", false, true);
        open(ScreenRegistry.sosSetup);
        tap("TRACK ME DISABLED");
        assertTrue(shown(), shown().contains("Track Me Notifications"));
        ((Spinner) root().findViewById(ConfigProvider.getSettings().getSmsSpinnerId())).setSelection(2);
        tap("SAVE");
        assertTrue(AuditApp.getSettings().isTrackMeEnabled());
        assertTrue(shown(), shown().contains("TRACK ME ENABLED"));
        // The quarter-hour alarm starts the sender, and again only once the two hours chosen have passed
        shadowOf(app).clearStartedServices();
        new TrackAlarmReceiver().onReceive(app, new Intent(app, TrackAlarmReceiver.class));
        Intent sender = shadowOf(app).getNextStartedService();
        assertEquals(TrackLocationSenderService.class.getName(), sender.getComponent().getClassName());
        new TrackAlarmReceiver().onReceive(app, new Intent(app, TrackAlarmReceiver.class));
        assertNull(shadowOf(app).getNextStartedService());
        AuditApp.getSettings().setLastSms(System.currentTimeMillis() - 2 * 3600000L);
        new TrackAlarmReceiver().onReceive(app, new Intent(app, TrackAlarmReceiver.class));
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    /** Adds a typed SOS contact through the contacts screen's add dialog. */
    void addContact(String name, String value, boolean alarm, boolean track) {
        open(ScreenRegistry.sosContacts);
        new AddSosContactClick(activity, false).onClick(null);
        idle();
        List<View> boxes = new ArrayList<>();
        find(root(), "Alarm Contact", boxes);
        find(root(), "Track Me Contact", boxes);
        ((android.widget.CheckBox) boxes.get(0)).setChecked(alarm);
        ((android.widget.CheckBox) boxes.get(1)).setChecked(track);
        tap(value.contains("@") ? "EMAIL" : "PHONE");
        ((EditText) root().findViewById(R.id.Dialog_name_box)).setText(name);
        ((EditText) root().findViewById(R.id.Dialog_text_box)).setText(value);
        tap("SAVE");
    }

    @Test
    public void sosSetupCountsTheAlarmAndTheTrackMeContacts() {
        addContact("Asha", "5550101", true, false);
        addContact("Ravi", "5550102", true, false);
        addContact("Mina", "5550103", false, true);
        open(ScreenRegistry.sosSetup);
        assertTrue(shown(), shown().contains("2 Emergency Contacts have been added"));
        assertTrue(shown(), shown().contains("1 Track Me Contacts have been added"));
    }

    /** The services the app started since the last call, by class. */
    List<String> startedServices() {
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) out.add(i.getComponent().getClassName());
        return out;
    }

    @Test
    public void theSosMonitorStartsOnceTheFirstRunIsDoneAndAContactIsAdded() throws InterruptedException {
        idle();
        startedServices();
        // an alarm contact, with no Track Me contact: the alarm goes to it
        addContact("Mina", "5550103", true, false);
        assertTrue(startedServices().contains(MonitoringService.class.getName()));
    }

    @Test
    public void anEmailContactPickedAsTrackMeStartsTheSosMonitor() {
        AuditApp.getSettings().setAppSetupComplete();
        Robolectric.setupContentProvider(com.selrotra.mdm.StartDriver.PhoneData.class, "com.android.contacts");
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("display_name", "Ravi");
        row.put("data1", "ravi@example.com");
        android.net.Uri email = RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI, row);
        AuditApp.getSettings().setWalkContact(true);
        startedServices();
        TrackingAlertManager.getInstance().handleIntent(new Intent().setData(email), activity);
        assertTrue(startedServices().contains(MonitoringService.class.getName()));
    }

    @Test
    public void theFirstRunsLicenceCheckKeepsTheServersAccountId() {
        String kept = AuditApp.getSettings().getUniqId();
        assertEquals(HttpServiceHolder.getService().getAccountId(), kept);
    }

    /** Lets the app's background queue finish what it holds. */
    static void drainQueue() throws InterruptedException {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        com.sydetec.droid.common.sync.TaskQueue.getInstance().enqueue(done::countDown);
        done.await(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The phone's location fix, as the network provider gives it. */
    static void locate(double lat, double lon) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void anAlarmTextsTheAlarmContactsWithTheLocation() throws Exception {
        addContact("Asha", "5550101", true, false);
        addContact("Ravi", "ravi@example.com", true, false);
        addContact("Mina", "5550103", false, true);
        // With Track Me on, the alarm links the app's recent locations under the id the server gave it
        AuditApp.getSettings().setTrackMeEnabled(true);
        String id = HttpServiceHolder.getService().getAccountId();
        AlertManager.getInstance().start(RuntimeEnvironment.getApplication());
        idle();
        locate(12.9716, 77.5946);
        idle();
        drainQueue();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5550101", sms.getDestinationAddress());
        assertTrue(sms.getText(), sms.getText().contains("trouble. My location is Residency Road, Bengaluru 560025") && sms.getText().contains("q=12.9716,77.5946"));
        assertTrue(sms.getText(), !id.isEmpty() && sms.getText().contains("/loc/" + id + " "));
        // the e-mail contact's alert is uploaded at once, and later syncs still run
        drainQueue();
        java.nio.file.Path sent = java.nio.file.Files.walk(tmp.getRoot().toPath()).filter(f -> f.endsWith("emails1.data")).findFirst().get();
        String mail = new String(java.nio.file.Files.readAllBytes(sent), "UTF-8");
        assertTrue(mail, mail.contains("ravi@example.com") && mail.contains("12.9716,77.5946"));
        AuditApp.getSettings().setLastSyncTime(0);
        com.sydetec.droid.maudit.sync.EventBus.getInstance().post(new com.sydetec.droid.util.NetworkState());
        drainQueue();
        assertTrue(AuditApp.getSettings().getLastSyncTime() > 0);
    }

    /** The rows of the drawer's list of places, group by group, as its adapter draws them. */
    static String drawerRows(View view) {
        if (view instanceof android.widget.ExpandableListView) {
            android.widget.ExpandableListAdapter a = ((android.widget.ExpandableListView) view).getExpandableListAdapter();
            List<String> out = new ArrayList<>();
            for (int g = 0; a != null && g < a.getGroupCount(); g++) {
                texts(a.getGroupView(g, true, null, (ViewGroup) view), out);
                for (int c = 0; c < a.getChildrenCount(g); c++) texts(a.getChildView(g, c, c == a.getChildrenCount(g) - 1, null, (ViewGroup) view), out);
            }
            return String.join("\n", out);
        }
        String rows = "";
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows += drawerRows(((ViewGroup) view).getChildAt(i));
        return rows;
    }

    @Test
    public void sosMapShowsTheServersNearbyPlaces() throws Exception {
        // beside an alarm whose address has no comma
        com.sydetec.orm.model.LocationReport alarm = new com.sydetec.orm.model.LocationReport();
        alarm.setAddress("Bengaluru");
        alarm.setLatitude(12.9716);
        alarm.setLongitude(77.5946);
        alarm.setTime(System.currentTimeMillis());
        alarm.setType("Alarm");
        com.sydetec.droid.maudit.reports.ReportApiHolder.getInstance().addRecord(alarm);
        open(ScreenRegistry.sosMap);
        locate(12.9716, 77.5946);
        idle();
        String rows = drawerRows(activity.getWindow().getDecorView());
        assertTrue(rows, rows.contains("Cubbon Park Police Station") && rows.contains("Central Nursing Home"));
        // the drawer lays the list out below its Refresh bar, with room to show them
        View drawn = ((ViewGroup) ((SosMapScreen) ScreenRegistry.sosMap).getContentFragment().getView()).getChildAt(2);
        assertTrue(drawn instanceof android.widget.ExpandableListView && drawn.getHeight() > 0);
    }

    @Test
    public void theSosMapOpensAgainAfterBack() {
        open(ScreenRegistry.sosMap);
        activity.onBackPressed();
        idle();
        open(ScreenRegistry.sosMap);
        assertTrue(shown(), shown().contains("SOS Map"));
    }

    @Test
    public void afterABootWhatWasOnRunsAgain() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // before the reboot: the SOS monitor's setup, Track Me on, an enterprise policy
        AuditApp.getSettings().setAppSetupComplete();
        addContact("Mina", "5550103", true, true);
        AuditApp.getSettings().setTrackMeEnabled(true);
        AuditApp.getSettings().setIsEnterpriseApp(true);
        startedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, WakeupReceiver.class));
        idle();
        List<String> started = startedServices();
        assertTrue(started.toString(), started.contains(MonitoringService.class.getName()) && started.contains(PolicyEnforcerService.class.getName()));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        boolean tracking = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms())
            tracking |= TrackAlarmReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(tracking);
    }

    @Test
    public void contactsPickedFromThePhonesContactsAreKeptAsTheirKind() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the phone's contacts app, holding Ravi's number and e-mail address
        Robolectric.setupContentProvider(com.selrotra.mdm.StartDriver.PhoneData.class, "com.android.contacts");
        android.content.ComponentName picker = new android.content.ComponentName("com.android.contacts", "com.android.contacts.Picker");
        android.content.IntentFilter pick = new android.content.IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataScheme("content");
        pick.addDataAuthority("com.android.contacts", null);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, pick);
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("display_name", "Ravi");
        row.put("data1", "5550102");
        android.net.Uri phone = app.getContentResolver().insert(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        row.put("data1", "ravi@example.com");
        android.net.Uri email = app.getContentResolver().insert(android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI, row);
        for (String kind : new String[] {"PHONE", "EMAIL"}) {
            open(ScreenRegistry.sosContacts);
            new AddSosContactClick(activity, false).onClick(null);
            idle();
            tap(kind);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(kind.equals("PHONE") ? phone : email));
            idle();
            // the picked number's verification SMS
            if (kind.equals("PHONE")) tap("SEND");
        }
        // the radio's sent report reaches the app's receiver
        Intent report = shadowOf(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent()).getSavedIntent();
        app.sendOrderedBroadcast(report, null, null, null, android.app.Activity.RESULT_OK, null, null);
        idle();
        assertEquals("SMS sent", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("[5550102]", TrackingAlertManager.getInstance().getAlarmContacts().toString());
        assertEquals("[ravi@example.com]", TrackingAlertManager.getInstance().getAlarmRecipients().toString());
    }
}
