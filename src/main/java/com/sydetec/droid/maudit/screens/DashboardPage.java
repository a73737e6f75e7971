package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AppSettings;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.util.Provider;

/**
 * Enterprise control: the restrictions the administrator has set on this device, as stored by the
 * policy service.
 */
class DashboardPage extends ToolbarScreen {

    DashboardPage(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        super(slot, title, false, analytics);
    }

    private static String state(boolean blocked) {
        return blocked ? "Blocked" : "Allowed";
    }

    protected View createView(MainActivity activity, Void param, Boolean fromBackButton) {
        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View overview = factory.inflate(R.layout.list_summary, null);
        AppSettings settings = AuditApp.getSettings();
        // Without a start or an end hour (-1) the policy service blocks nothing and enables the camera again.
        int start = settings.getPolicyStartHour(), end = settings.getPolicyEndHour();
        boolean timed = start != -1 && end != -1;
        ((TextView) overview.findViewById(R.id.topLabel)).setText("Wi-Fi : " + state(timed && settings.isWifiBlocked())
            + ", Bluetooth : " + state(timed && settings.isBluetoothBlocked()));
        ((TextView) overview.findViewById(R.id.midLabel)).setText("Camera : " + state(timed && settings.isCameraBlocked())
            + ", SIM : " + state(timed && settings.isSimBlocked()));
        ((TextView) overview.findViewById(R.id.bottomLabel)).setText(timed
            ? "Policy active from " + start + ":00 to " + end + ":00" : "No policy hours set");
        overview.findViewById(R.id.policySummary).setVisibility(View.GONE);
        showBaseToolbar(activity);
        return overview;
    }

    @Override
    protected View createView(Activity activity, Object param, Boolean fromBackButton) {
        return createView((MainActivity) activity, (Void) param, fromBackButton);
    }
}
