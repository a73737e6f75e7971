/*
 * Loads today's call and SMS counts and a package count off the UI thread, then builds the phone
 * usage screen. runInBackground returns computeStats, and onResult casts the result to Counters
 * and passes it to showStats. showStats dismisses the loading dialog, inflates the parental
 * control layout, fills or hides the stat cards and hands off to buildHistoryView.
 * buildHistoryView adds either a tile grid or a list of history entries, lets the owning
 * TabbedDialogScreen finish the view and makes it the activity's content.
 */
package com.sydetec.droid.maudit.screens;

import com.sydetec.droid.common.list.item.ListItemStyle;
import com.sydetec.droid.common.startup.OptionItem;
import com.sydetec.droid.common.ui.CheckableItemAdapter;
import com.sydetec.eventcodes.AnalyticsEvent;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydetec.util.CollectionUtils;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.ui.TypefaceCache;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.admin.TestModeFlags;
import com.sydetec.droid.maudit.data.EventFilter;
import com.sydetec.droid.maudit.stats.SelroTraStats;
import com.sydetec.droid.maudit.ui.TileGridBuilder;
import com.sydetec.droid.maudit.ui.TileItem;
import com.sydetec.droid.maudit.util.AppUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryLoadTask extends ScreenAsyncTask {

    private final TabbedDialogScreen owner;
    private final AlertDialog loadingDialog;
    /**
     * Passed unchanged to owner.onViewReady.
     */
    private final Boolean enabled;

    protected HistoryLoadTask(MainActivity act, TabbedDialogScreen screen, AlertDialog loadingDialog, Boolean extra) {
        super(act, AnalyticsEvent.RENDER_ASYNC_PHNUSG_BACKGROUND,AnalyticsEvent.RENDER_ASYNC_PHNUSG_POSTEXEC);
        this.owner = screen;
        this.loadingDialog = loadingDialog;
        this.enabled = extra;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return computeStats(params);
    }

    /**
     * Entries map by position to TabbedDialogScreen.dispatchTabAction: 0 is call history, 1 SMS
     * history, 2 data usage, and 3 app usage when present.
     */
    protected void buildHistoryView(View parentView, LinearLayout locationLayout){
        List<ListItemStyle> history = new ArrayList<>();
        ListItemStyle callHistory = new OptionItem("#37B45A", "CALL HISTORY", R.drawable.white_arrow);
        ListItemStyle msgHistory = new OptionItem("#A341A9", "SMS HISTORY", R.drawable.white_arrow);
        ListItemStyle callStat = new OptionItem("#FF0000", "DATA USAGE", R.drawable.white_arrow);
        ListItemStyle appUsage = new OptionItem("#FFB03E", "APP USAGE", R.drawable.white_arrow);
        Collections.addAll(history, callHistory, msgHistory,callStat);
        // App usage becomes a fourth row only when the test license flag is on. The tile grid
        // below always has three tiles, so app usage is reachable only from the list.
        if(TestModeFlags.useTestLicense){
            history.add(appUsage);
        }
        CheckableItemAdapter adapter = new CheckableItemAdapter(activity, history);
        // The list is inflated and given its adapter and click listener in both modes, but it is
        // added to the layout only when tiles are off.
        ListView list = (ListView)((MainActivity) activity).getLayoutInflater().inflate(R.layout.alistdark, null);
        if(AppUtils.useTileLayout()) {
            List<TileItem> clickitems = CollectionUtils.listOf(
                    new TileItem("CALL HISTORY",new TabClickListener((MainActivity) activity, owner, 0)),
                    new TileItem("SMS HISTORY", new TabClickListener((MainActivity) activity, owner, 1)),
                    new TileItem("DATA USAGE", new TabClickListener((MainActivity) activity, owner, 2)));
            TileGridBuilder tileGridBuilder =new TileGridBuilder((MainActivity) activity);
            locationLayout.addView(tileGridBuilder.buildTileGrid(clickitems));

        }
        else {
            locationLayout.addView(list);
        }
        if(AppUtils.usePlainBackground()){
            // Plain background mode sets the layout background to white.
            locationLayout.setBackgroundColor(Color.WHITE);
            list.setBackgroundColor(0);
        }

        // In tile mode the list and the first child of the root view are painted white, after any
        // plain background change above.
        if(AppUtils.useTileLayout()) {
            list.setBackgroundColor(Color.WHITE);
            ((ViewGroup)parentView).getChildAt(0).setBackgroundColor(Color.WHITE);
        }
        list.setOnItemClickListener(new TabItemClickListener((MainActivity) activity, owner));
        list.setAdapter(adapter);
        // The owner finishes the view before it becomes the activity's content view.
        owner.onViewReady(activity, enabled, parentView);
        ((MainActivity) activity).setContentView(parentView);
    }

    /**
     * The loading dialog is dismissed before any view is built, so it closes whether or not stats
     * are present.
     */
    protected final void showStats(Counters stats) {
        AndroidUtils.dismissDialog(loadingDialog);
        LayoutInflater inflater = (LayoutInflater) ((MainActivity) activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parentView = inflater.inflate(R.layout.parentalcontrolview,  null);
        LinearLayout locationLayout = (LinearLayout)parentView.findViewById(R.id.llist);
        // With no stats, the parent control, safe browsing and app blocking cards are all hidden.
        if(stats==null){
            parentView.findViewById(R.id.parentcontrolcard).setVisibility(View.GONE);
            parentView.findViewById(R.id.safebrowsingcard).setVisibility(View.GONE);
            parentView.findViewById(R.id.appblockingcard).setVisibility(View.GONE);
        }else {
            TextView firstParentalText = (TextView) parentView.findViewById(R.id.firstParentalText);
            TextView secondParentalText = (TextView) parentView.findViewById(R.id.secondParentalText);
            TextView thirdParentalText = (TextView) parentView.findViewById(R.id.thirdParentalText);
            firstParentalText.setText(stats.getFirst() + " calls today");
            secondParentalText.setText(stats.getSecond() + " sms today");
            thirdParentalText.setText(stats.getThird() + " total apps installed");
            Typeface typeface = TypefaceCache.getTypeface(activity);
            firstParentalText.setTypeface(typeface);
            secondParentalText.setTypeface(typeface);
            thirdParentalText.setTypeface(typeface);
            // The DeviceManager check runs second, so when that feature is on, the app blocking
            // card is visible even if Sos is off.
            if(!FeatureType.Sos.isEnabled()) {
                parentView.findViewById(R.id.appblockingcard).setVisibility(View.GONE);
            }
            if(FeatureType.DeviceManager.isEnabled())
                parentView.findViewById(R.id.appblockingcard).setVisibility(View.VISIBLE);
        }

        buildHistoryView(parentView, locationLayout);
    }

    @Override
    protected void onResult(Object result) {
        // The background result must be a Counters or null; a null result takes the card-hiding
        // branch of showStats.
        Counters stats = (Counters) result;
        showStats(stats);
    }


    /**
     * The third counter comes from countMissingPackages and is shown as installed apps. For
     * example, 4 calls, 2 SMS and 30 produce "4 calls today", "2 sms today" and "30 total apps
     * installed".
     */
    protected Counters computeStats(Object... params) {
        int numCalls = EventFilter.LocalCalls.getTodayCount();
        int numSms = EventFilter.LocalSms.getTodayCount();
        Counters stats = new Counters();
        stats.setFirst(numCalls);
        stats.setSecond(numSms);
        stats.setThird(SelroTraStats.getInstance().countMissingPackages());
        return stats;
    }
}
