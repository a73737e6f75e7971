package com.sydetec.droid.maudit.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.stub.server.AppServer;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Activate key screen (KeyEntryView) with a key the licence server refuses. */
@RunWith(RobolectricTestRunner.class)
public class ActivateKeyTest {

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void refusedKeyShowsItsRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServer server = AppServer.start(Files.createTempDirectory("server").toFile(), 0);
        try {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
            app.getSharedPreferences("StartingScreens", 0).edit().putBoolean("isEULAAccepted", true).putString("registeredEmail", "user@example.com").commit();
            MainActivity activity = Robolectric.buildActivity(com.sydetec.droid.maudit.entry.MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ServerEndpoints.setBaseUrl(server.getUrl());
            ScreenRegistry.activateLicense.show(activity);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) activity.findViewById(R.id.key_entry_input)).setText("ABCD-1234");
            activity.findViewById(R.id.key_entry_submit).performClick();
            String shown = "";
            for (int i = 0; i < 300 && !shown.contains("could not be activated"); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                shown = dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : texts(activity.getWindow().getDecorView());
            }
            assertTrue(shown, shown.contains("This licence key could not be activated"));
        } finally {
            server.stop();
        }
    }
}
