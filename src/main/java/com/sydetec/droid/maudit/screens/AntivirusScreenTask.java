/*
 * Builds the main antivirus screen in two phases. runInBackground calls loadData, which reads the
 * stored definitions date, the whitelist size and the last scan time into an AntivirusStatus.
 * onResult then passes that status to render. render dismisses any dialog given through setDialog
 * and inflates the antivirus layout. It fills the menu area with a tile grid or a checkable list,
 * depending on the build theme, and writes the dates and the whitelist and threat counts. Last, it
 * lets the helper bind the page and makes the page the activity's content.
 */
package com.sydetec.droid.maudit.screens;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import com.sydetec.util.CollectionUtils;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.config.BuildFlavor;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.ui.AvThreatViewHelper;
import com.sydetec.droid.maudit.ui.ShowThreatsClickAction;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.scan.WhitelistEntry;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.droid.maudit.R;

import static com.sydetec.eventcodes.AnalyticsEvent.CLICK_AVWHITELIST;
import static com.sydetec.eventcodes.AnalyticsEvent.CLICK_AV_HISTORY;
import static com.sydetec.eventcodes.AnalyticsEvent.RENDER_ASYNC_ANTIVIRUS_BCKGRND;
import static com.sydetec.eventcodes.AnalyticsEvent.RENDER_ASYNC_ANTIVIRUS_POSTEXEC;

class AntivirusScreenTask extends ScreenAsyncTask<MainActivity,Object,Object,Object> {
    /**
     * Optional dialog; it must be set through setDialog before the result arrives for render to
     * dismiss it.
     */
    private AlertDialog dialog;
    private final ScanMenuPage helper;
    /**
     * Passed unchanged to the history and whitelist actions and to helper.bindPage.
     */
    private final Boolean enabled;

    public AntivirusScreenTask(final MainActivity activity,
                               final ScanMenuPage helper,
                               final Boolean enabled) {
        super(activity, RENDER_ASYNC_ANTIVIRUS_BCKGRND, RENDER_ASYNC_ANTIVIRUS_POSTEXEC);
        this.helper = helper;
        this.enabled = enabled;
    }

    @Override
    protected Object runInBackground(final Object[] params) {
        return loadData(params);
    }

    public void setDialog(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    protected void render(final AntivirusStatus status) {
        // The dialog is dismissed first, so it does not stay over the screen that replaces it.
        AndroidUtils.dismissDialog(dialog);
        final View view = activity.getLayoutInflater()
                .inflate(R.layout.antivirus_layout, null);

        // The scan progress panel; render hides it below, and ScanNowClickListener makes it
        // visible again when a scan starts.
        LinearLayout menuListView =
                (LinearLayout) view.findViewById(R.id.av_scan_panel);
        final LinearLayout footerView =
                (LinearLayout) view.findViewById(R.id.av_footer);

        // Tile theme gets four tiles on white pages; every other theme gets a ListView of menu
        // rows in the same container.
        if (BuildFlavor.isTileTheme()) {
            final View tPage = view.findViewById(R.id.av_top_page);
            tPage.setBackgroundColor(Color.parseColor("#FFFFFF"));

            final View mPage = view.findViewById(R.id.av_menu_page);
            mPage.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // The null list tells ScanNowClickListener to disable the tile grid instead of a list.
            final TileItem scanNowItem =
                    new TileItem("SCAN NOW", new ScanNowClickListener(activity, helper, view, null));

            final TileItem scanHistoryItem =
                    new TileItem("SCAN HISTORY", ScreenRegistry.scanHistory.createAction(activity, CLICK_AV_HISTORY, enabled));

            final TileItem whitelistItem =
                    new TileItem("WHITELIST APPS", ScreenRegistry.whitelist.createAction(activity, CLICK_AVWHITELIST, enabled));

            final TileItem updateItem =
                    new TileItem("UPDATE DEFINITIONS", new UpdateDefinitionsClickListener(activity));

            // Tile order follows the same action order as positions 0 to 3 in
            // AntivirusMenuItemClickListener.
            final TileItem[] tileItems = new TileItem[]{scanNowItem, scanHistoryItem, whitelistItem, updateItem};
            final RelativeLayout tileLayout =
                    new TileGridBuilder(activity)
                            .buildTileGrid(CollectionUtils.listOf(tileItems));

            final LinearLayout tileView =
                    (LinearLayout) view.findViewById(R.id.av_tile_container);
            tileView.addView(tileLayout);
        } else {
            final ListView listView =
                    (ListView) AndroidUtils.inflateView(activity, R.layout.standard_list_view);
            // Flat theme removes the top page's background, pads it by 10 dp on every side, and
            // makes the list transparent with no padding.
            if (BuildFlavor.isFlatTheme()) {
                final LinearLayout topPage = (LinearLayout) view.findViewById(R.id.av_top_page);
                topPage.setBackgroundResource(0);

                final int px = UiUtils.dpToPx(activity, 10);
                topPage.setPadding(px, px, px, px);

                listView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                listView.setPadding(0, 0, 0, 0);
            }
            final CheckableItemAdapter listAdapter =
                    new CheckableItemAdapter(activity, helper.getAvList(true));
            listView.setAdapter(listAdapter);

            final LinearLayout tileView =
                    (LinearLayout) view.findViewById(R.id.av_tile_container);
            tileView.addView(listView);
            // The listener gets the same root view and list, so its scan row can swap this list's
            // adapter and show the scan panel.
            listView.setOnItemClickListener(new AntivirusMenuItemClickListener(activity, helper, view, listView));
        }

        final TextView virusDefinitionsUpdateDate =
                (TextView) view.findViewById(R.id.av_definitions_date);

        // -1 is loadData's default when no update time is stored: the row is hidden and the
        // current time is saved, so the next render shows that time instead.
        if (status.getDefinitionsUpdatedOn() == -1) {
            view.findViewById(R.id.av_definitions_row).setVisibility(View.GONE);
            SelroTraStats.getInstance().setVirusDefinitionsUpdatedOn(System.currentTimeMillis());
        } else {
            // A new formatter renders the millisecond value as day, short month and year in the
            // endpoint locale.
            final String updatedDate =
                    new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.DATE_LOCALE)
                            .format(status.getDefinitionsUpdatedOn());
            virusDefinitionsUpdateDate.setText("Virus Definitions Updated : " + updatedDate);
        }

        final TextView whitelistMsg =
                (TextView) view.findViewById(R.id.av_whitelist_msg);
        // The count of whitelisted apps that loadData read.
        final int blockedSize = status.getWhitelistedCount();
        // pluralize picks the word form of app from the count.
        whitelistMsg.setText("You have " + blockedSize + " " +
                StringUtils.pluralize(blockedSize, "app") +
                " whitelisted");

        final TextView lastScanDate =
                (TextView) footerView.findViewById(R.id.av_last_scan_date);

        // Without a recorded scan (-1) the last-scan row is hidden; unlike the definitions case,
        // nothing is stored.
        if (status.getLastScanTime() == -1) {
            footerView.findViewById(R.id.av_last_scan_row).setVisibility(View.GONE);
        } else {
            final String scannedDate =
                    new SimpleDateFormat("d MMM, yyyy", ServerEndpoints.DATE_LOCALE)
                            .format(status.getLastScanTime());
            lastScanDate.setText("Last Scan Date: " + scannedDate);
        }

        final TextView threatFoundText =
                (TextView) footerView.findViewById(R.id.av_threat_found_text);

        // The scan panel starts hidden; only the scan-now action shows it.
        menuListView.setVisibility(View.GONE);

        // The threat count is read here during rendering, not in loadData.
        int threatCount = AvThreatViewHelper.loadThreatCount();
        // With zero or fewer threats, the text and image keep their layout defaults and the image
        // gets no click action.
        if (threatCount > 0) {
            threatFoundText.setText(threatCount + " " +
                    StringUtils.pluralize(threatCount, "Threat") + " Found.");
            final ImageView threatImage =
                    (ImageView) footerView.findViewById(R.id.av_threat_image);
            threatImage.setImageResource(R.drawable.alert_64);
            threatImage.setOnClickListener(new ShowThreatsClickAction(activity));
        }

        // bindPage runs before setContentView, so the helper works on the finished view before it
        // is shown.
        helper.bindPage(activity, enabled, view);
        activity.setContentView(view);
    }

    @Override
    protected void onResult(final Object data) {
        // The cast holds because runInBackground returns loadData's AntivirusStatus.
        render((AntivirusStatus) data);
    }

    /**
     * Reads stored stats only; the whitelisted count is that of the whitelist screen's entries.
     */
    protected AntivirusStatus loadData(final Object... params) {
        // Both dates come from the shared stats store and are -1 when never saved; the whitelist
        // size is read from the stored entries on each load.
        final SelroTraStats selroTraStats = SelroTraStats.getInstance();
        return new AntivirusStatus(selroTraStats.getVirusDefinitionsUpdatedOn(),
                WhitelistEntry.loadEntries(activity).size(), selroTraStats.getLastScanPerformed());
    }

}
