/*
 * Confirms the phone-usage tab setup on click. It passes the CLICK_PHNUSG_COMMEVTCONFIRM event to
 * its base and delegates the work to ScreenHelper, using the tab host, dialog and flag it was
 * built with.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TabHost;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.ScreenHelper;

class TabConfirmClick extends ClickListenerBase<MainActivity> {
    private final TabHost tabHost;
    private final boolean showDialog;
    private final AlertDialog dialog;

    TabConfirmClick(MainActivity activity,
                    TabHost tabHost,
                    boolean showDialog,
                    AlertDialog dialog) {
        super(activity, AnalyticsEvent.CLICK_PHNUSG_COMMEVTCONFIRM);
        this.tabHost = tabHost;
        this.showDialog = showDialog;
        this.dialog = dialog;

    }

    @Override
    protected void handleClick(View view) {
        // The tabs are shown first, then confirmed against the activity and dialog. Both calls use
        // the same flag.
        ScreenHelper.showTabs(tabHost, showDialog);
        ScreenHelper.confirmTabs(tabHost, activity, dialog, showDialog);
    }
}
