/*
 * Starts an antivirus scan from either the menu list or the tile grid. A click creates a ScanTask
 * bound to the root view and wires the cancel button to that task. It then shows the scan panel
 * and hides the footer. It disables the menu, by giving the list a new adapter and turning it off
 * or by turning off the tiles. Only then does it execute the task.
 */
package com.sydetec.droid.maudit.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.droid.antivirus.ui.ScanTask;
import com.sydetec.droid.common.ui.AppListAdapter;
import com.sydetec.droid.common.onboarding.ClickListenerBase;
import com.sydetec.droid.maudit.admin.ResourceIds;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.R;

import static com.sydetec.eventcodes.AnalyticsEvent.CLICK_AV_SCANNOW;

class ScanNowClickListener extends ClickListenerBase<MainActivity> {
    private final ScanMenuPage helper;
    private final View rootView;
    /**
     * The ListView when started from the list menu; null when started from a tile.
     */
    private final View listView;

    ScanNowClickListener(final MainActivity activity,
                         final ScanMenuPage helper,
                         final View rootView,
                         final View listView) {
        super(activity,CLICK_AV_SCANNOW);
        this.helper = helper;
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    protected void handleClick(final View v) {
        final ScanTask scanTask = new ScanTask(activity,rootView);
        ((ImageView) rootView.findViewById(R.id.av_cancel_scan)).setOnClickListener(new CancelScanClickListener(this,activity,scanTask));
        ((LinearLayout) rootView.findViewById(R.id.av_scan_panel)).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.av_footer).setVisibility(View.GONE);

        final CheckableItemAdapter listAdapter =
                new CheckableItemAdapter(activity, helper.getAvList(false));
        // Without a ListView (the tile theme passes null), the tile grid found by
        // ResourceIds.appListLayoutId in the activity is disabled instead; that view must be a
        // RelativeLayout.
        if(listView!=null && listView instanceof android.widget.ListView) {
            ((android.widget.ListView) listView).setAdapter(listAdapter);
            listView.setEnabled(false);
        } else {
            TileGridBuilder.setTilesEnabled((RelativeLayout)activity.findViewById(ResourceIds.appListLayoutId), false);
        }

        // The task starts last, after the screen has changed, with no parameters.
        scanTask.execute((Object[]) null);
    }
}
