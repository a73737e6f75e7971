/*
 * Handles a tap on a whitelisted app row. It reports CLICK_WHITELISTEDAPP and reads the AppInfo
 * stored as the row's tag. It then shows a dialog titled with the app's label, offering REMOVE,
 * which runs RemoveWhitelistAction for that package, or CANCEL.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.eventcodes.AnalyticsEvent;
import android.view.View;
import android.widget.AdapterView;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.ui.ItemClickListenerBase;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.scan.AppInfo;
import com.sydetec.droid.maudit.R;

class WhitelistItemClickAction extends ItemClickListenerBase<MainActivity> {
    WhitelistItemClickAction(MainActivity activity) {
        super(activity, AnalyticsEvent.CLICK_AV_WHITELIST_ACTION);
    }

    @Override
    protected void handleItemClick(AdapterView<?> parent, View view, int pos, long id) {
        ErrorCode.CLICK_WHITELISTEDAPP.reporter.report();
        ListItem item = (ListItem) parent.getItemAtPosition(pos);
        // The row's tag must be an AppInfo, or the cast fails.
        AppInfo e = (AppInfo) item.getTag();
        // setCancelable(false) means the back key or a tap outside the dialog does not close it,
        // so the user must choose a button.
        new AlertDialogBuilder(activity).setIcon(R.drawable.for_families).setTitle(e.label).setMessage("Application has been marked as safe. It will not be scanned for potentially unsafe behaviour.").setCancelable(false).setPositiveButton("REMOVE", new RemoveWhitelistAction(activity, e.packageName)).setNegativeButton("CANCEL", null).show();
    }
}
