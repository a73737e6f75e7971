package com.sydetec.droid.maudit.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.device.ReportSettingsRegistry;
import com.sydetec.droid.maudit.entry.AlertActivity;
import com.sydetec.droid.maudit.entry.ThreatMonitoringService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app-blocking monitor and the blocked-app screen it opens: the parental password unlocks the
 * app, a wrong one keeps it blocked.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedAppTest {
    ThreatMonitorService monitor;

    @Before
    public void start() {
        AuditApp.initApp(RuntimeEnvironment.getApplication(), false);
        AuditApp.getSettings().setScreenLockPassword("2468");
        AuditApp.getSettings().setAppBlockingEnabled(true);
        monitor = Robolectric.buildService(ThreatMonitoringService.class).create().get();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The monitor finds the blocked app in front and the blocked-app screen it starts. */
    BlockedAppActivity block(String app) {
        ReportSettingsRegistry.getInstance().setSelectedApps(Collections.singleton(app));
        assertTrue(monitor.checkForegroundApp(app));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(app, started.getStringExtra("blockedPkg"));
        BlockedAppActivity activity = Robolectric.buildActivity(AlertActivity.class, started).setup().get();
        idle();
        return activity;
    }

    void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.spPasswordEntryTextView)).setText(password);
        find(dialog.getWindow().getDecorView(), "OK").performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void theParentalPasswordUnlocksTheBlockedAppAndOpensItAgain() throws Exception {
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.example.game";
        game.activityInfo.name = "com.example.game.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game"), game);
        BlockedAppActivity activity = block("com.example.game");
        enterPassword("2468");
        assertTrue(activity.isFinishing());
        // The unlock runs on the task queue; the app then stays open.
        long until = System.currentTimeMillis() + 15000;
        while (monitor.checkForegroundApp("com.example.game") && System.currentTimeMillis() < until) Thread.sleep(50);
        assertFalse(monitor.checkForegroundApp("com.example.game"));
        // home while the unlock runs, then the unlocked app (the loop's own checks may have opened the block screen
        // first); the phone hands the last started first, so each batch read is turned round
        List<String> started = new ArrayList<>();
        while (!started.contains("com.example.game.Main") && System.currentTimeMillis() < until) {
            List<String> batch = new ArrayList<>();
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
                if (!i.hasExtra("blockedPkg")) batch.add(0, i.hasCategory(Intent.CATEGORY_HOME) ? "home" : i.getComponent().getClassName());
            started.addAll(batch);
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList("home", "com.example.game.Main"), started);
    }

    @Test
    public void aWrongPasswordKeepsTheAppBlocked() {
        BlockedAppActivity activity = block("com.example.chat");
        enterPassword("1357");
        assertFalse(activity.isFinishing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(find(error.getWindow().getDecorView(), "Incorrect Password. Please try again.") != null);
        assertTrue(monitor.checkForegroundApp("com.example.chat"));
    }

    @Test
    public void anUnlockedAppIsBlockedAgainAfterTheUserMovesToAnotherApp() {
        ReportSettingsRegistry.getInstance().setSelectedApps(Collections.singleton("com.example.video"));
        ThreatMonitorService.unblock("com.example.video");
        assertFalse(monitor.checkForegroundApp("com.example.video"));
        assertFalse(monitor.checkForegroundApp("com.example.mail"));
        assertTrue(monitor.checkForegroundApp("com.example.video"));
    }

    @Test
    public void safeBrowsingBlocksTheBrowserOnlyWhileParentalControlIsOn() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.google.com")), browser);
        AuditApp.getSettings().setSafeBrowsingEnabled(true);
        try {
            assertTrue(monitor.checkForegroundApp("com.example.browser"));
            AuditApp.getSettings().setScreenLockPassword("");
            assertFalse(monitor.checkForegroundApp("com.example.browser"));
        } finally {
            AuditApp.getSettings().setSafeBrowsingEnabled(false);
        }
    }
}
