package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** What the screen tests read and tap on the launcher activity: the showing dialog's views, else the activity's. */
abstract class ScreenTestBase {
    MainActivity activity;

    /** A device installed now, past the first start's EULA and registration. */
    static void registered() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        app.getSharedPreferences("StartingScreens", 0).edit().putBoolean("isEULAAccepted", true).putString("registeredEmail", "user@example.com").commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, for up to thirty seconds, until the first start's licence check has ended in the background
     * and has handed its end to the main looper.
     */
    static void waitForTheLicenceCheck() throws InterruptedException {
        for (int i = 0; i < 300 && !AuditApp.getSettings().isHasEmbeddedCheckBeenDone(); i++) Thread.sleep(100);
        for (Thread check : Thread.getAllStackTraces().keySet()) if (check.getName().equals("LicenseCheck")) check.join(30000);
    }

    /** Lets background loads finish until the text shows, for up to thirty seconds. */
    void waitFor(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !shown().contains(text); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    void open(ScreenSlot<MainActivity> screen) {
        screen.show(activity);
        idle();
    }

    /** The showing dialog's views, else the activity's. */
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
        List<View> found = new ArrayList<>();
        find(root(), text, found);
        assertTrue("no " + text + " in:\n" + shown(), !found.isEmpty());
        // A list row is clicked through its list, as a touch on it would be.
        for (View row = found.get(0); row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        // Else the first view up from it that takes clicks.
        View view = found.get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static void find(View view, String text, List<View> out) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, out);
    }
}
