/*
 * Entry point of the app-block list. On API 21 and above, when AppUtils reports that usage access
 * is required, it shows a dialog whose OK button opens the usage access settings. Otherwise it
 * opens a "Loading" dialog and starts AppListLoader, which sets the activity content when loading
 * ends. renderView returns null on every path, so the dialog or the loader is what fills the
 * screen.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

class UsageAccessScreen extends ToolbarScreen {
    UsageAccessScreen(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        super(slot, title, false, analytics);
    }

    /**
     * Shows the permission dialog. CANCEL has no listener, so the user stays on the current screen
     * with nothing loaded.
     */
    private void titleFor(MainActivity activity) {
        new AlertDialogBuilder(activity).setTitle("Error").setMessage("Your android version requires you to give an additional permission for app blocking to work. " + "Click OK to give permisison").setPositiveButton("OK", new UsageAccessSettingsAction(this, activity)).setNegativeButton("CANCEL", null).show();
    }

    private View showLoadingDialog(MainActivity activity) {
        AlertDialog loadingPopup = createDialog(activity, "Loading");
        // The loader receives the dialog so that it can dismiss it once the apps are shown.
        new AppListLoader(activity, loadingPopup).execute((Object[]) null);
        return null;
    }

    protected View renderView(MainActivity activity, Void data, Boolean isForward) {
        View ret = null;

        // Below API 21 the usage access check is skipped and the list loads directly.
        if (AndroidUtils.isSdkAtLeast(21)) {
            if (AppUtils.isUsageAccessRequired()) {
                titleFor(activity);
            } else {
                ret = showLoadingDialog(activity);
            }
        } else {
            ret = showLoadingDialog(activity);
        }
        return ret;
    }
}
