package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.EditText;

import com.sydetec.core.LicenseDialogs.EventTracker;
import com.sydetec.core.data.model.CustomerInfo;
import com.sydetec.core.data.model.LicenseInfo;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.rules.BlockRuleType;
import com.sydetec.droid.scan.DataDirectory;
import com.sydetec.droid.scan.ThreatSignatureUtils;
import com.sydetec.stub.server.AppServer;
import com.sydetec.tracking.records.AppDataUsage;
import com.sydetec.tracking.records.AppInfo;
import com.sydetec.tracking.records.InboxMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Screens of the registry opened on the launcher activity, with the input each test makes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ScreenTestBase {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void start() {
        registered();
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void registryBuildsEveryScreenUnderItsParent() throws Exception {
        List<Object> screens = new ArrayList<>();
        for (Field field : ScreenRegistry.class.getFields()) screens.add(field.get(null));
        assertEquals(74, screens.size());
        for (Object screen : screens) {
            assertNotNull(screen);
            ScreenSlot<?> parent = ((ScreenSlot<?>) screen).getNext();
            assertTrue(parent == null || screens.contains(parent));
        }
        assertSame(ScreenRegistry.privacySafeBrowsing, ScreenRegistry.privacyBlockList.getNext());
    }

    /** Robolectric's TabHost and TabSpec add no tab views; the screens' tabs run on the real classes. */
    @Implements(TabHost.class) public static class RealTabHost extends ShadowViewGroup {}
    @Implements(TabHost.TabSpec.class) public static class RealTabSpec {}

    @Test
    @Config(shadows = {RealTabHost.class, RealTabSpec.class})
    public void everyRegistryScreenOpensOnTheActivity() throws Exception {
        // A real spinner tells its listener of setSelection on the next layout, not within the call.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Each screen's background load finishes while it is open, not after the next one has replaced it.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        List<Object> failures = new ArrayList<>();
        // A screen that fails to build is caught and logged by its tracker, so that log is watched.
        AppenderSkeleton errors = new AppenderSkeleton() {
            @Override protected void append(LoggingEvent event) {
                if (event.getMessage() instanceof Throwable || event.getThrowableInformation() != null) failures.add(event.getMessage());
            }
            @Override public void close() {}
            @Override public boolean requiresLayout() { return false; }
        };
        Logger.getLogger(EventTracker.class).addAppender(errors);
        try {
            for (Field field : ScreenRegistry.class.getFields()) {
                @SuppressWarnings("unchecked") ScreenSlot<MainActivity> screen = (ScreenSlot<MainActivity>) field.get(null);
                ViewGroup content = activity.findViewById(android.R.id.content);
                content.removeAllViews();
                ShadowDialog.reset();
                // The threats screen shows the list the scan hands it.
                if (screen == ScreenRegistry.threats) screen.show(activity, new ListView(activity), false);
                else open(screen);
                idle();
                // An empty whitelist or a missing usage permission answers with a dialog instead.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (content.getChildCount() == 0 && (dialog == null || !dialog.isShowing())) failures.add(field.getName() + " shows nothing");
            }
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
            org.robolectric.shadows.ShadowPausedAsyncTask.reset();
            Logger.getLogger(EventTracker.class).removeAppender(errors);
        }
        assertEquals("[]", failures.toString());
    }

    @Test
    public void homeShowsTheProtectionStatus() {
        assertSame(ScreenRegistry.homeRoot, activity.getScreenState());
        assertTrue(shown(), shown().contains("Anti-Theft : "));
    }

    @Test
    public void enterpriseControlShowsTheAdministratorsRestrictions() {
        AuditApp.getSettings().setWifiBlocked(true);
        AuditApp.getSettings().setPolicyStartHour(9);
        AuditApp.getSettings().setPolicyEndHour(18);
        open(ScreenRegistry.enterpriseControl);
        assertTrue(shown(), shown().contains("Wi-Fi : Blocked, Bluetooth : Allowed"));
        assertTrue(shown(), shown().contains("Policy active from 9:00 to 18:00"));
    }

    /** Installs an app whose code sends SMS and which holds the permission for it, and loads the rules. */
    void installSmsSender() throws Exception {
        File apk = tmp.newFile("sender.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package='com.example.sender'/>".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(Files.readAllBytes(new File(getClass().getResource("/com/sydetec/dex/classes.dex").toURI()).toPath()));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.sender";
        info.versionName = "1.0";
        info.requestedPermissions = new String[] {"android.permission.SEND_SMS"};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(activity.getPackageManager()).installPackage(info);
        DataDirectory.getInstance().setDirectory(tmp.newFolder("av"));
        ThreatSignatureUtils.loadThreatList(activity.getResources(), R.raw.signatures);
        ThreatSignatureUtils.loadKnownApps(activity.getResources(), R.raw.knownapps);
    }

    void scanNow() throws Exception {
        open(ScreenRegistry.antiVirus);
        waitFor("SCAN NOW");
        tap("SCAN NOW");
        waitFor("Found.");
    }

    @Test
    public void scanNowListsTheThreatASignatureMatches() throws Exception {
        installSmsSender();
        scanNow();
        assertTrue(shown(), shown().contains("1 Threat Found."));
    }

    @Test
    public void scanHistoryListsTheThreatAScanFound() throws Exception {
        installSmsSender();
        scanNow();
        shadowOf(activity.getPackageManager()).setApplicationIcon("com.example.sender", new ColorDrawable(Color.GREEN));
        open(ScreenRegistry.scanHistory);
        assertTrue(shown(), shown().contains("Threat: "));
    }

    @Test
    public void partnerRegistrationStoresTheCustomerOfTheRefusedLicence() throws Exception {
        AppServer server = AppServer.start(tmp.newFolder("server"), 0);
        ServerEndpoints.setBaseUrl(server.getUrl());
        open(ScreenRegistry.registration);
        ((EditText) activity.findViewById(R.id.new_emailet)).setText("asha@example.com");
        ((EditText) activity.findViewById(R.id.reg_nameText)).setText("Asha");
        ((EditText) activity.findViewById(R.id.reg_keyText)).setText("KEY-1234");
        ((EditText) activity.findViewById(R.id.reg_companyText)).setText("Lava");
        ((EditText) activity.findViewById(R.id.reg_priceText)).setText("499");
        ((EditText) activity.findViewById(R.id.reg_amountText)).setText("499");
        tap("NEXT");
        waitFor("could not be activated");
        server.stop();
        assertTrue(shown(), shown().contains("This licence key could not be activated"));
        CustomerInfo customer = ReportApiHolder.getInstance().find(new Query(new CustomerInfo(), null, null));
        LicenseInfo license = ReportApiHolder.getInstance().find(new Query(new LicenseInfo(), null, null));
        assertEquals("asha@example.com", customer.getEmail());
        assertEquals(customer.getId(), license.getCustomer().getId());
        assertFalse(AuditApp.getSettings().isRedRegistrationDone());
    }

    @Test
    public void dataUsageListsTodaysDataPerAppOnEachNetwork() throws Exception {
        for (String name : new String[] {"Browser", "Mail"}) {
            AppInfo app = new AppInfo();
            app.setAppPackage("com.example." + name);
            app.setAppName(name);
            ReportApiHolder.getInstance().save(app);
            AppDataUsage usage = new AppDataUsage();
            usage.setApplication(app);
            usage.setDayId(Integer.valueOf(new SimpleDateFormat("yyMMdd").format(new Date())));
            usage.setMobileDownload(2048L);
            usage.setWifiDownload(1024L);
            usage.setRoamingDownload(512L);
            ReportApiHolder.getInstance().save(usage);
        }
        open(ScreenRegistry.dataUsage);
        waitFor("Mail\n512 bytes");
        assertTrue(shown(), shown().contains("Mail\n2048 bytes"));
        // The roaming list, last of the three, has its rows too.
        assertTrue(shown(), shown().contains("Mail\n512 bytes"));
    }

    @Test
    public void sosContactsScreenAddsATypedContact() {
        open(ScreenRegistry.sosContacts);
        new AddSosContactClick(activity, false).onClick(null);
        idle();
        tap("PHONE");
        // No contact picker answers under test, so the number is typed.
        ((EditText) root().findViewById(R.id.Dialog_name_box)).setText("Asha");
        ((EditText) root().findViewById(R.id.Dialog_text_box)).setText("5550100");
        tap("SAVE");
        assertSame(ScreenRegistry.sosContacts, activity.getScreenState());
        assertTrue(shown(), shown().contains("Asha"));
    }

    @Test
    public void callerBlockListsAnAddedCaller() {
        open(ScreenRegistry.callerBlock);
        new AddBlockRuleClick(activity, BlockRuleType.CALL_SENDER_BLOCK, null, (AntiSpamScreen) ScreenRegistry.callerBlock).onClick(null);
        idle();
        ((EditText) root().findViewById(R.id.et_block_value)).setText("5550199");
        tap("SAVE");
        open(ScreenRegistry.callerBlock);
        assertTrue(shown(), shown().contains("5550199"));
    }

    @Test
    public void blockListKeepsASavedWebsite() {
        open(ScreenRegistry.blockList);
        new AddWebsiteClick(activity, (BrowsingPolicyScreen) ScreenRegistry.blockList, com.sydetec.droid.maudit.rules.WebsiteListType.BLOCK_LIST, null).onClick(null);
        idle();
        ((EditText) root().findViewById(R.id.et_website)).setText("games.example");
        tap("SAVE");
        open(ScreenRegistry.blockList);
        assertTrue(shown(), shown().contains("games.example"));
    }

    @Test
    public void inboxShowsAStoredMessageAndDeletesIt() {
        InboxMessage message = new InboxMessage();
        message.setSubject("Renewal due");
        message.setMessage("Your protection ends in 5 days");
        message.setIsRead(false);
        ReportApiHolder.getInstance().save(message);
        open(ScreenRegistry.messages);
        assertTrue(shown(), shown().contains("Renewal due"));
        root().findViewById(R.id.deleteMessage).performClick();
        idle();
        tap("YES");
        assertFalse(shown(), shown().contains("Renewal due"));
        assertTrue(shown(), shown().contains("No messages."));
    }

    @Test
    public void openingAnInboxMessageMarksItRead() {
        InboxMessage message = new InboxMessage();
        message.setSubject("Offer");
        message.setMessage("A new feature is ready");
        message.setIsRead(false);
        ReportApiHolder.getInstance().save(message);
        open(ScreenRegistry.messages);
        tap("Offer");
        assertTrue(shown(), shown().contains("A new feature is ready"));
        assertEquals(true, ((InboxMessage) ReportApiHolder.getInstance().query(new Query(new InboxMessage(), null, "-id")).get(0)).getIsRead());
    }

    @Test
    public void antiTheftWithAdminOnTellsHowToRemoveIt() {
        shadowOf((android.app.admin.DevicePolicyManager) activity.getSystemService(android.content.Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(com.sydetec.droid.maudit.device.DeviceManager.getInstance().getAdminComponent());
        open(ScreenRegistry.antiTheft);
        assertTrue(shown(), shown().contains("Before uninstalling disable Admin from Settings -> Security -> Device Administrators"));
    }

    @Test
    public void deviceManagerHubOpensAppHistoryUnderIt() throws Exception {
        open(ScreenRegistry.deviceManager);
        waitFor("APP HISTORY");
        tap("APP HISTORY");
        assertSame(ScreenRegistry.managerAppHistory, activity.getScreenState());
        activity.onBackPressed();
        idle();
        assertSame(ScreenRegistry.deviceManager, activity.getScreenState());
    }

    @Test
    public void privacySafeBrowsingOpensThePrivacyBlockList() {
        open(ScreenRegistry.privacySafeBrowsing);
        tap("BLOCK WEBSITES");
        assertSame(ScreenRegistry.privacyBlockList, activity.getScreenState());
    }

    @Test
    public void renewalNudgeShowsItsDayAndLeadsToBuying() {
        ScreenRegistry.ecommNotif.show(activity, 3, false);
        idle();
        assertTrue(shown(), shown().contains("Day 3"));
        tap("BUY NOW");
        assertSame(ScreenRegistry.buyNow, activity.getScreenState());
    }

    @Test
    public void appZoneLoadsThePortalPage() {
        open(ScreenRegistry.appZone);
        WebView page = (WebView) activity.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/download/portal.html#appzone"));
    }

    @Test
    public void insuranceDrawerShowsTheClaimProcessPage() throws Exception {
        open(ScreenRegistry.insurance);
        for (int i = 0; i < 300 && activity.findViewById(R.id.content_frame) == null; i++) {
            Thread.sleep(100);
            idle();
        }
        ListView pages = (ListView) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0);
        assertEquals("Claim Process", pages.getAdapter().getItem(4));
        pages.performItemClick(null, 4, 4);
        idle();
        WebView page = (WebView) ((ViewGroup) activity.findViewById(R.id.left_drawer_menu)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Report the loss"));
    }

    @Test
    public void helpTellsWhereToWrite() {
        open(ScreenRegistry.help);
        assertTrue(shown(), shown().contains("For support write to"));
    }

    @Test
    public void backFromAPrivacyListReturnsUpItsChain() {
        open(ScreenRegistry.privacyAllowList);
        activity.onBackPressed();
        idle();
        assertSame(ScreenRegistry.privacySafeBrowsing, activity.getScreenState());
        activity.onBackPressed();
        idle();
        assertSame(ScreenRegistry.privacyParentalControl, activity.getScreenState());
    }
}
