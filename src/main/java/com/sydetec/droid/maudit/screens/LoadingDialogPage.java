package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.util.Provider;

/**
 * Insurance screen: a drawer of policy pages, built by RenderInsuranceTask once the customer
 * record has been read in the background.
 */
class LoadingDialogPage extends ToolbarScreen {
    LoadingDialogPage(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        super(slot, title, false, analytics);
    }

    /**
     * Null is returned because the task sets the content view itself.
     */
    protected View createView(MainActivity activity, Void data, Boolean asDialog) {
        showBaseToolbar(activity);
        AlertDialog loadingDialog = showProgressDialog(activity, "Loading..");
        new RenderInsuranceTask(activity, loadingDialog, this, asDialog).execute((Object[]) null);
        return null;
    }

    /**
     * Called by the task with the drawer layout just before it becomes the content view.
     */
    protected void buildLoadingView(MainActivity activity, Boolean asDialog, View view) {
        onViewReady(activity, asDialog, view);
    }

    @Override
    protected View createView(Activity activity, Object data, Boolean asDialog) {
        return createView((MainActivity) activity, (Void) data, asDialog);
    }
}
