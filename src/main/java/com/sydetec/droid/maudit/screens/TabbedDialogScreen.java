/*
 * Base for the history screens. createView shows the toolbar and a non-cancelable loading dialog,
 * then starts HistoryLoadTask, which later builds and sets the content view, so createView returns
 * null. dispatchTabAction maps tile or row positions to the titleFor, clearSmsEvents and
 * clearAllEvents hooks, and setupTabs builds the tab-based variant used by
 * ParentalControlTabScreen.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.ScreenHelper;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.UiUtils;

class TabbedDialogScreen extends ToolbarScreen {
    TabbedDialogScreen(ScreenSlot<MainActivity> parent, String title, Provider<TimedTracker> analytics) {
        super(parent, title, false, analytics);
    }

    @Override
    protected View createViewFromActivity(Activity activity, Object data, Boolean extra) {
        return createView((MainActivity) activity, (Void) data, extra);
    }

    protected View createView(MainActivity act, Void obj, Boolean extra) {
        showBaseToolbar(act);
        AlertDialog loadingDialog = showProgressDialog(act, "Loading..");
        // Not cancelable, so it stays up until HistoryLoadTask.showStats dismisses it.
        loadingDialog.setCancelable(false);
        startLoadingTask(act, extra, loadingDialog);
        return null;
    }

    /**
     * Position 0 hook: opens the callHistory screen with a false extra.
     */
    protected void titleFor(MainActivity act) {
        ScreenRegistry.callHistory.show(act, (Object)null, false);
    }

    /**
     * Hooks are called on self, so a subclass override runs. Position 0 is call history, 1 SMS
     * history, 2 data usage and 3 app usage; any other value does nothing.
     */
    protected void dispatchTabAction(MainActivity act, TabbedDialogScreen self, int currentTab) {
        switch (currentTab) {
            case 0:
                self.titleFor(act);
                break;
            case 1:
                self.clearSmsEvents(act);
                break;
            case 2:
                self.clearAllEvents(act);
                break;
            case 3:
                ScreenRegistry.appUsage.titleFor(act);
                break;
        }
    }

    protected void startLoadingTask(MainActivity act, Boolean extra, AlertDialog loadingDialog) {
        HistoryLoadTask historyLoadTask = new HistoryLoadTask(act, this, loadingDialog, extra);
        // Params are null; computeStats does not read them.
        historyLoadTask.execute((Object[])null);
    }

    protected void setupTabs(MainActivity act, boolean callTab, Boolean extra) {
        TabHost host = null;
        act.setContentView(R.layout.commhistory2);
        // This dialog is shared with the tab listener, the trash button and the local loader.
        AlertDialog loadingDialog = showProgressDialog(act, "Loading ...");
        ((LinearLayout)act.findViewById(R.id.innerlayout)).setVisibility(View.GONE);
        host = (TabHost)act.findViewById(R.id.mtabhost);
        host.setup();
        LinearLayout ll = (LinearLayout)act.findViewById(R.id.LinearLayout1);
        // Tab content height is the screen height less 90 dp; for example, a 1920 px screen at 3x
        // density gives 1920 - 270 = 1650 px.
        int height = AndroidUtils.getScreenHeight(act) - UiUtils.dpToPx(act, 90);
        ll.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height));
        host.setOnTabChangedListener(new PhoneUsageTabListener(act, loadingDialog,host,callTab));

        // A non-null extra triggers the slide-in animation.
        if(extra!=null) {
            Animation slide1 = AnimationUtils.loadAnimation(act, R.anim.slidein);
            host.startAnimation(slide1);
        }
        ScreenHelper.styleTabs(host);
        // All tabs first get the dark background and white titles, then the current tab is
        // repainted lighter below.
        for (int i = 0; i < host.getTabWidget().getChildCount(); i++) {
            host.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#343434"));
            ((TextView) host.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.WHITE);
        }
        if(AppUtils.useTileLayout())
            host.setBackgroundColor(Color.WHITE);

        // Highlights the current tab with a lighter gray than the others.
        host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.parseColor("#4E4E4E"));

        // The trash button clears call or SMS events, depending on callTab, after a confirmation
        // dialog.
        showToolbar(act, R.drawable.trash, new ClearEventsClickListener(act, host, callTab, loadingDialog));
        ScreenHelper.Local.loadLocal(act, loadingDialog, callTab);

    }
    /**
     * Shows the smsHistory screen with a false extra; dispatchTabAction calls it for position 1.
     */
    protected void clearSmsEvents(MainActivity act) {
        ScreenRegistry.smsHistory.show(act, (Object)null, false);
    }

    /**
     * Shows the dataUsage screen with a false extra; used for position 2.
     */
    protected void clearAllEvents(MainActivity act) {
        ScreenRegistry.dataUsage.show(act, (Object)null, false);
    }
}
