package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.FeatureType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home dashboard of the default build, as the launcher activity opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends ScreenTestBase {
    @Before
    public void start() {
        registered();
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void homeShowsTheFeatureTilesAndTheStatusAndOpensATile() {
        assertSame(ScreenRegistry.homeRoot, activity.getScreenState());
        String shown = shown();
        for (String tile : new String[] {"Anti Virus", "Anti Spam", "Backup", "Phone Usage", "App Manager", "Parental Control", "Settings", "Anti-Theft"})
            assertTrue(tile + " in:\n" + shown, shown.contains(tile));
        assertTrue(shown, shown.contains("Backup : No Backup done"));
        assertTrue(shown, shown.contains("Antivirus Scan : No Scan done"));
        tap("Anti Virus");
        assertSame(ScreenRegistry.antiVirus, activity.getScreenState());
    }

    void showHome() {
        FeatureType.refresh();
        ScreenRegistry.homeRoot.show(activity);
        idle();
    }

    @Test
    public void aLicensedDeviceHasNoBuyRowButAnExpiredLicenceLocksThePaidTiles() {
        AuditApp.getSettings().setLicenseKey("SECURITY-2026-0001");
        AuditApp.getSettings().setLicenseExpiryTime(System.currentTimeMillis() + 300 * 86400000L);
        showHome();
        assertTrue(shown(), !shown().contains("BUY PRODUCT"));
        AuditApp.getSettings().setLicenseExpiryTime(System.currentTimeMillis() - 2 * 86400000L);
        showHome();
        assertTrue(shown(), shown().contains("BUY PRODUCT"));
        tap("Backup");
        assertTrue(shown(), shown().contains("Backup locked"));
        assertSame(ScreenRegistry.homeRoot, activity.getScreenState());
    }
}
