package com.selrotra.mdm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sydetec.database.DatabaseSession;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.reports.MauditDatabase;
import com.sydetec.stub.server.AppServer;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first start, as the start driver makes it: the launcher activity shows the features page, the
 * registration form refuses a missing e-mail, and registering leads to the home dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartRegistersAndReachesTheHomeDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app sets its database factory once a process; a test before this one may have set its own
        DatabaseSession.setFactory(() -> new MauditDatabase(app, null));
        AppServer server = AppServer.start(Files.createTempDirectory("server").toFile(), 0);
        app.getSharedPreferences("ServerEndpoints", 0).edit().putString("baseUrl", server.getUrl()).commit();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        idle();
        assertTrue(texts(activity.getWindow().getDecorView()), texts(activity.getWindow().getDecorView()).contains("Welcome to Security"));

        activity.findViewById(R.id.features_continue).performClick();
        idle();
        activity.findViewById(R.id.wizard_submit).performClick();
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please enter email id"));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) activity.findViewById(R.id.reg_email)).setText("user@example.com");
        ((EditText) activity.findViewById(R.id.reg_confirm_email)).setText("user@example.com");
        ((EditText) activity.findViewById(R.id.reg_phone)).setText("9876543210");
        ((EditText) activity.findViewById(R.id.reg_city)).setText("secret");
        activity.findViewById(R.id.wizard_submit).performClick();
        // the licence check runs on its own thread, then opens the start screen
        for (int i = 0; i < 50 && !texts(activity.getWindow().getDecorView()).contains("Anti Virus"); i++) {
            Thread.sleep(100);
            idle();
        }
        String home = texts(activity.getWindow().getDecorView());
        assertTrue(home, home.contains("Anti Virus") && home.contains("Antivirus Scan : No Scan done"));
        server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
