/*
 * Reacts to a change of tab in the phone-usage tab host. It repaints every tab dark, highlights
 * the selected one, then asks ScreenHelper for the selected tab's handler. That handler shows its
 * content using the stored dialog and flag.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.TabHost;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.screen.TabChangeListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.ScreenHelper;

class PhoneUsageTabListener extends TabChangeListenerBase<MainActivity> {

    private final AlertDialog dialog;
    private final TabHost tabHost;
    private final boolean showDialog;

    PhoneUsageTabListener(MainActivity activity,
                       AlertDialog dialog,
                       TabHost tabHost,
                       boolean showDialog) {
        super(activity, AnalyticsEvent.CLICK_PHNUSG_TABCHANGE);
        this.dialog = dialog;
        this.tabHost = tabHost;
        this.showDialog = showDialog;
    }

    @Override
    protected void onTabSelected(String tabId) {
        // Every tab is reset first, so only the current tab keeps the lighter highlight.
        for (int k = 0; k < tabHost.getTabWidget().getChildCount(); k++) {
            tabHost.getTabWidget().getChildAt(k).setBackgroundColor(Color.parseColor("#343434"));
        }
        // getCurrentTab gives the selected tab's index, which matches the child index in the tab
        // widget.
        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#4E4E4E"));
        // The tab id picks the ScreenHelper handler, so each id used in the tab host needs a
        // matching handler.
        ScreenHelper.forTab(tabId).show(activity,dialog,showDialog);
    }
}
