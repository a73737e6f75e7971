package com.sydetec.droid.maudit.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.screens.ScreenRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home dashboard of the default build, as the launcher activity opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    MainActivity activity;

    @Before
    public void start() {
        // A device installed now, past the first start's EULA and registration
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        app.getSharedPreferences("StartingScreens", 0).edit().putBoolean("isEULAAccepted", true).putString("registeredEmail", "user@example.com").commit();
        activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    String shown() {
        List<String> out = new ArrayList<>();
        texts(root(), out);
        return String.join("\n", out);
    }

    void tap(String text) {
        View view = find(root(), text);
        assertTrue("no " + text + " in:\n" + shown(), view != null);
        // A tile's text sits in the cell that takes the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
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
