package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.device.BlockedAppEntry;
import com.sydetec.droid.maudit.device.EnterpriseSettingsRegistry;
import com.sydetec.droid.maudit.device.ParentalControlRecord;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.util.AppUtils;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Parental control, app blocking and safe browsing, opened from the home screen as the user does. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlTest extends ScreenTestBase {

    @Before
    public void start() throws InterruptedException {
        registered();
        // The app list loads while its screen is open.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        // the first start's licence check has ended, so the screen it shows comes before the test's own
        waitForTheLicenceCheck();
        idle();
        // The parental control store outlives each test's application: no apps or sites chosen yet.
        ReportSettingsRegistry.getInstance().setSelectedApps(new HashSet<String>());
        ReportSettingsRegistry.getInstance().setWhitelist(new ArrayList<String>());
        ReportSettingsRegistry.getInstance().setBlacklist(new ArrayList<String>());
    }

    @After
    public void stop() {
        ShadowPausedAsyncTask.reset();
    }

    /** The shown texts, each whole. */
    List<String> shownTexts() {
        List<String> out = new ArrayList<>();
        texts(root(), out);
        return out;
    }

    void showHome() {
        ScreenRegistry.homeRoot.show(activity);
        idle();
    }

    @Test
    public void disablingParentalControlTurnsTheHomeTileOffAndOpensItWithoutPassword() {
        // As enabling leaves it: the parental password set, app blocking on
        AuditApp.getSettings().setScreenLockPassword("2468");
        AuditApp.getSettings().setAppBlockingEnabled(true);
        showHome();
        assertTrue(shown(), shownTexts().contains("Parental Control ON"));
        open(ScreenRegistry.parentalControl);
        tap("PARENTAL CONTROL ENABLED");
        tap("YES");
        assertTrue(shown(), shownTexts().contains("PARENTAL CONTROL DISABLED"));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Parental Control is OFF", shadowOf(nm).getNotification(1003).extras.getString("android.text"));
        showHome();
        assertFalse(shown(), shownTexts().contains("Parental Control ON"));
        tap("Parental Control");
        assertSame(ScreenRegistry.parentalControl, activity.getScreenState());
    }

    @Test
    public void parentalControlTellsTheSafeBrowsingSetting() {
        AuditApp.getSettings().setSafeBrowsingEnabled(false);
        AuditApp.getSettings().setAppBlockingEnabled(true);
        open(ScreenRegistry.parentalControl);
        assertTrue(shown(), shownTexts().contains("Safe Browsing Disabled."));
        AuditApp.getSettings().setSafeBrowsingEnabled(true);
        AuditApp.getSettings().setAppBlockingEnabled(false);
        open(ScreenRegistry.parentalControl);
        assertTrue(shown(), shownTexts().contains("Safe Browsing Enabled."));
        // an enterprise device's safe browsing is the admin's, ENABLED on its own screen
        AuditApp.getSettings().setSafeBrowsingEnabled(false);
        AuditApp.getSettings().setIsEnterpriseApp(true);
        open(ScreenRegistry.parentalControl);
        assertTrue(shown(), shownTexts().contains("Safe Browsing Enabled."));
    }

    @Test
    public void safeBrowsingCountsTheAllowedAndTheBlockedSites() {
        open(ScreenRegistry.allowList);
        for (String site : new String[] {"a.example", "b.example", "c.example"}) addSite(site);
        open(ScreenRegistry.blockList);
        for (String site : new String[] {"x.example", "y.example"}) addSite(site);
        open(ScreenRegistry.safeBrowsing);
        assertTrue(shown(), shownTexts().contains("3 websites allowed"));
        assertTrue(shown(), shownTexts().contains("2 websites blocked"));
    }

    @Test
    public void aBlockedSiteAddedOrRemovedIsWrittenToTheSafeBrowsersPolicy() throws Exception {
        AuditApp.getSettings().setScreenLockPassword("2468");
        AuditApp.getSettings().setSafeBrowsingEnabled(true);
        open(ScreenRegistry.blockList);
        addSite("bad.example");
        assertTrue(new String(Files.readAllBytes(AppUtils.getUrlPolicyFile().toPath())).contains("BLOCK_LIST=bad.example|"));
        activity.findViewById(com.sydetec.droid.maudit.R.id.app_uninstall_taskparent).performClick();
        idle();
        assertFalse(new String(Files.readAllBytes(AppUtils.getUrlPolicyFile().toPath())).contains("bad.example"));
    }

    /** The list's add button, the site typed, ADD. */
    void addSite(String site) {
        activity.findViewById(com.sydetec.droid.maudit.R.id.toolbar_action_container).performClick();
        idle();
        ((TextView) root().findViewById(com.sydetec.droid.maudit.R.id.et_website)).setText(site);
        tap("SAVE");
    }

    /** An installed app the launcher can start. */
    void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(activity.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    static void views(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
    }

    /** The app rows' labels with their ticks. */
    List<String> ticked() {
        List<View> all = new ArrayList<>();
        views(root(), all);
        List<String> out = new ArrayList<>();
        for (View v : all)
            if (v instanceof CheckBox && ((CheckBox) v).isChecked())
                out.add(((TextView) ((View) v.getParent()).findViewById(com.sydetec.droid.maudit.R.id.app_row_label)).getText().toString());
        return out;
    }

    @Test
    public void appBlockingKeepsTheChosenAppsApartFromTheWebsites() {
        install("com.example.game", "Game");
        install("com.example.chat", "Chat");
        AppOpsManager ops = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ReportSettingsRegistry.getInstance().setWhitelist(new ArrayList<>(Arrays.asList("x.example")));
        open(ScreenRegistry.parentalControl);
        tap("APP BLOCKING");
        assertEquals("[]", ticked().toString());
        tap("Game");
        tap("SAVE");
        open(ScreenRegistry.parentalControl);
        tap("APP BLOCKING");
        assertEquals("[Game]", ticked().toString());
        tap("Chat");
        tap("SAVE");
        assertEquals(new HashSet<>(Arrays.asList("com.example.game", "com.example.chat", "com.android.vending", "com.android.settings")),
                ReportSettingsRegistry.getInstance().getSelectedApps());
        assertEquals(Arrays.asList("x.example"), ReportSettingsRegistry.getInstance().getWhitelist());
    }

    @Test
    public void enterpriseControlTellsThatAPolicyWithoutHoursBlocksNothing() {
        AuditApp.getSettings().setIsEnterpriseApp(true);
        AuditApp.getSettings().setWifiBlocked(true);
        AuditApp.getSettings().setCameraBlocked(true);
        open(ScreenRegistry.enterpriseControl);
        assertTrue(shown(), shownTexts().containsAll(Arrays.asList("Wi-Fi : Allowed, Bluetooth : Allowed", "Camera : Allowed, SIM : Allowed")));
        AuditApp.getSettings().setPolicyStartHour(9);
        AuditApp.getSettings().setPolicyEndHour(17);
        open(ScreenRegistry.enterpriseControl);
        assertTrue(shown(), shownTexts().containsAll(Arrays.asList("Wi-Fi : Blocked, Bluetooth : Allowed", "Policy active from 9:00 to 17:00")));
    }

    @Test
    public void anEnterpriseDevicesAppBlockingShowsTheAppsTheAdminBlocks() throws Exception {
        install("com.example.game", "Game");
        install("com.example.chat", "Chat");
        AppOpsManager ops = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ParentalControlRecord policy = new ParentalControlRecord();
        BlockedAppEntry game = new BlockedAppEntry();
        game.setPackageName("com.example.game");
        policy.getSelectedApps().add(game);
        AppUtils.saveParentalControlRecord(EnterpriseSettingsRegistry.getFile(), policy);
        EnterpriseSettingsRegistry.reload();
        AuditApp.getSettings().setIsEnterpriseApp(true);
        open(ScreenRegistry.parentalControl);
        tap("APP BLOCKING");
        assertEquals("[Game]", ticked().toString());
        // the Privacy Advisor's locked Blocked Apps list too
        open(ScreenRegistry.privacyParentalControl);
        tap("APP BLOCKING");
        waitFor("Game");
        assertEquals("[Game]", ticked().toString());
        EnterpriseSettingsRegistry.reload();
    }

    @Test
    public void untickingEveryChosenAppTurnsAppBlockingOff() throws Exception {
        install("com.example.game", "Game");
        for (boolean chosen : new boolean[] {true, false}) {
            open(ScreenRegistry.privacyParentalControl);
            tap("APP BLOCKING");
            waitFor("Game");
            tap("Game");
            tap("SAVE");
            assertEquals(chosen, AuditApp.getSettings().isAppBlockingEnabled());
        }
    }

    @Test
    public void appsSortByLabelAlsoWhenALabelIsStyled() {
        ApplicationInfo styled = new ApplicationInfo(), plain = new ApplicationInfo();
        styled.nonLocalizedLabel = new android.text.SpannableString("Alpha");
        plain.nonLocalizedLabel = "Beta";
        assertTrue(new PackageLabelComparator(activity.getPackageManager()).compare(styled, plain) < 0);
    }
}
