package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.droid.license.LicenseActivity;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.entry.AppMonitoringService;
import com.sydetec.droid.maudit.entry.GCMService;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

/**
 * Screens that a registry parent's menu, list or card opens, reached as the user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenersTest extends ScreenTestBase {

    /** The build settings (build_flavor, test_license in flavor_startup.xml) as another build gives them. */
    @Implements(android.content.res.Resources.class)
    public static class Flavor extends ShadowResources {
        static String name;
        static boolean testLicense;
        @RealObject android.content.res.Resources real;

        @Implementation protected CharSequence getText(int id) {
            return id == R.string.build_flavor ? name : Reflector.reflector(Real.class, real).getText(id);
        }

        @Implementation protected boolean getBoolean(int id) {
            return id == R.bool.test_license ? testLicense : Reflector.reflector(Real.class, real).getBoolean(id);
        }

        @ForType(android.content.res.Resources.class) interface Real {
            @Direct CharSequence getText(int id);
            @Direct boolean getBoolean(int id);
        }
    }

    @Before
    public void start() {
        Flavor.name = "standard";
        Flavor.testLicense = false;
        registered();
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void settingsMenuOpensHelp() {
        tap("Settings");
        tap("HELP");
        assertSame(ScreenRegistry.help, activity.getScreenState());
        assertTrue(shown(), shown().contains("For support write to"));
    }

    @Test
    @Config(shadows = Flavor.class)
    public void safetyHomesExpiredLicenceRowOpensRenewLicense() {
        Flavor.name = "safety";
        AuditApp.getSettings().setLicenseExpiryTime(System.currentTimeMillis() - 1000);
        ScreenRegistry.homeRoot.show(activity);
        idle();
        tap("License : Expired, Please renew");
        assertSame(ScreenRegistry.renewLicense, activity.getScreenState());
    }

    @Test
    @Config(shadows = Flavor.class)
    public void partnerHomeCardsOpenMobileHealReddZoneAndMessages() {
        Flavor.name = "red";
        ScreenRegistry.redHome.show(activity);
        idle();
        tap("Mobile Heal");
        assertSame(ScreenRegistry.selroTra, activity.getScreenState());
        activity.onBackPressed();
        idle();
        tap("Redd Zone");
        assertSame(ScreenRegistry.redZone, activity.getScreenState());
        activity.onBackPressed();
        idle();
        tap("Messages");
        assertSame(ScreenRegistry.redMessages, activity.getScreenState());
    }

    @Test
    public void mobileHealTilesOpenAppZoneAndDeviceManager() {
        ScreenRegistry.selroTra.show(activity);
        idle();
        tap("App Zone");
        assertSame(ScreenRegistry.appZone, activity.getScreenState());
        ScreenRegistry.selroTra.show(activity);
        idle();
        tap("Device Manager");
        assertSame(ScreenRegistry.deviceManager, activity.getScreenState());
    }

    @Test
    @Config(shadows = Flavor.class)
    public void partnerPushedMessagesNotificationOpensItsMessages() throws Exception {
        // the first start's licence check (and the trial's nudge it may post) has ended before the push
        waitForTheLicenceCheck();
        idle();
        Flavor.name = "red";
        AuditApp.getSettings().setRedRegistrationDone(true);
        AuditApp.getSettings().setRedCustomerInfoDone(true);
        AuditApp.getSettings().setHasEmbeddedCheckBeenDone(true);
        // the licence's last week: the partner start posts that day's renewal nudge, for the same activity
        AuditApp.getSettings().setLicenseExpiryTime(System.currentTimeMillis() + 84L * 60 * 60 * 1000);
        Bundle data = new Bundle();
        data.putString("COMMAND", "SHOW_MESSAGE");
        data.putString("MSG_ID", String.valueOf(System.nanoTime()));
        data.putString("MSG_CREATED_TIME", String.valueOf(System.currentTimeMillis()));
        data.putString("MESSAGE", "Claim approved");
        Robolectric.buildService(GCMService.class).create().get().onMessageReceived("server", data);
        CountDownLatch done = new CountDownLatch(1);
        TaskQueue.getInstance().enqueue(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        Intent tapped = null;
        for (Notification n : shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if ("Claim approved".equals(String.valueOf(n.extras.getCharSequence("android.text")))) tapped = shadowOf(n.contentIntent).getSavedIntent();
        MainActivity partner = Robolectric.buildActivity(LicenseActivity.class, tapped).setup().get();
        idle();
        assertSame(ScreenRegistry.redMessages, partner.getScreenState());
    }

    @Test
    public void lastWeeksRenewalNudgeNotificationOpensItsDay() throws Exception {
        // the first start's licence check has set the trial's end; then 3 days and a half are left
        waitForTheLicenceCheck();
        AuditApp.getSettings().setLicenseExpiryTime(System.currentTimeMillis() + 84L * 60 * 60 * 1000);
        Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup();
        List<Notification> posted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent tapped = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class, tapped).setup().get();
        idle();
        assertSame(ScreenRegistry.ecommNotif, activity.getScreenState());
        assertTrue(shown(), shown().contains("Day 4"));
    }

    @Test
    public void renewalNudgesBuyNowShowsTheTopBarAgain() {
        ScreenRegistry.ecommNotif.show(activity, 1, false);
        idle();
        assertFalse(activity.getSupportActionBar().isShowing());
        tap("BUY NOW");
        assertSame(ScreenRegistry.buyNow, activity.getScreenState());
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    @Config(shadows = {Flavor.class, ScreensTest.RealTabHost.class, ScreensTest.RealTabSpec.class})
    public void testBuildsPhoneUsageOpensAppUsage() throws Exception {
        Flavor.testLicense = true;
        Flavor.name = "red";
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        ScreenRegistry.redHome.show(activity);
        idle();
        tap("Phone Usage");
        for (int i = 0; i < 300 && !shown().contains("APP USAGE"); i++) {
            Thread.sleep(100);
            idle();
        }
        // the app in front, then another app: the app's session is listed under its name
        UsageStatsManager usage = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        AppMonitoringService monitor = Robolectric.setupService(AppMonitoringService.class);
        shadowOf(usage).addEvent(activity.getPackageName(), System.currentTimeMillis() - 2, UsageEvents.Event.MOVE_TO_FOREGROUND);
        monitor.run();
        shadowOf(usage).addEvent("com.example.other", System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        monitor.run();
        tap("APP USAGE");
        assertSame(ScreenRegistry.appUsage, activity.getScreenState());
        waitFor(" - ");
        assertTrue(shown(), shown().contains("Security\n") && !shown().contains(activity.getPackageName()));
    }
}
