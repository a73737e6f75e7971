/*
 * Trash-button handler for the call and SMS history tabs. A click asks for confirmation, and only
 * the YES button hands the tab host, the call-or-SMS flag and the loading dialog to
 * TabConfirmClick.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TabHost;

import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;

class ClearEventsClickListener  extends ClickListenerBase<MainActivity> {
    private final TabHost tabHost;
    private final boolean showCallEvents;
    private final AlertDialog dialog;

    ClearEventsClickListener(MainActivity act, TabHost tabHost, boolean showCallEvents, AlertDialog dialog) {
        super(act, AnalyticsEvent.CLICK_DELETE_COMMEVT);
        this.tabHost = tabHost;
        this.showCallEvents = showCallEvents;
        this.dialog = dialog;
    }

    @Override
    protected void handleClick(View view) {
        // showCallEvents picks the word in the message; for example, true gives "Are you sure you
        // want to clear Call Events."
        String calls = showCallEvents ? "Call" : "SMS";
        String text = "Are you sure you want to clear " + calls + " Events.";
        new AlertDialogBuilder(activity).setTitle("Confirm")
                .setMessage(text).setPositiveButton("YES",new TabConfirmClick(activity, tabHost,showCallEvents, dialog))
                .setNegativeButton("NO", null).show();
    }

}
