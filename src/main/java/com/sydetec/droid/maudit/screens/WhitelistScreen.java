/*
 * Shows the whitelisted apps as a list with a help button in the toolbar. When the rows are empty
 * or cannot be built, it moves to the antivirus screen and shows a dialog saying there are no
 * whitelisted applications. A tap on a row opens WhitelistItemClickAction, whose REMOVE shows this
 * screen again, so the list is rebuilt after each removal.
 */
package com.sydetec.droid.maudit.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.scan.WhitelistEntry;
import com.sydetec.droid.maudit.R;

import java.util.ArrayList;
import java.util.List;

class WhitelistScreen extends ToolbarScreen {
    WhitelistScreen(ScreenSlot<MainActivity> slot, String title, Provider<TimedTracker> analytics) {
        super(slot, title, false, analytics);
    }

    private void titleFor(MainActivity activity) {
        new AlertDialogBuilder(activity).setIcon(R.drawable.for_families).setTitle("White List Apps").setMessage("There are no whitelisted applications").setPositiveButton("OK", null).show();
    }

    protected View renderView(MainActivity activity, Void data, Boolean isForward) {
        View            ret       = null;
        // Starts as an empty list, so a failure in buildRows falls into the empty-list branch.
        List<ListItem>  whitelist = new ArrayList<ListItem>();

        try {
            whitelist = WhitelistEntry.buildRows(activity);
        } catch (Throwable error) {
            ErrorCode.ERROR_WHITELIST.reporter.report();
            getLogger().error("error fetching whitelisted apps");
        }

        if (whitelist.size() == 0) {
            // Moves to the antivirus screen first, then shows the dialog over it. renderView
            // returns null in this case.
            ScreenRegistry.antiVirus.show(activity);
            titleFor(activity);
        } else {
            activity.setTitle("Whitelisted Applications");
            ListView listView = AppListAdapter.createListView(activity);
            // A white list background is set only when AppUtils asks for a light background.
            if (AppUtils.useLightBackground()) {
                listView.setBackgroundColor(Color.WHITE);
            }
            listView.setAdapter(new AppListAdapter(whitelist));
            listView.setOnItemClickListener(new WhitelistItemClickAction(activity));

            this.showToolbar(activity, R.drawable.helpr, new WhitelistHelpAction(activity));
            ret = listView;
        }

        return ret;
    }
}
