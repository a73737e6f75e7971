/*
 * Builds the SOS map screen. It inflates a drawer layout, registers its drawer and content frame
 * on the activity and adds a custom action bar whose spinner lists three map options. It then puts
 * a LocationRefreshFragment into the content frame and, only when Google Play services is
 * available, starts a MapHelper on the map fragment. Spinner picks return through
 * ItemSelectionListener into onOptionSelected, which treats position 5 as the idle value: a pick
 * made while the spinner is elsewhere is recorded and the spinner reset to 5, while a call
 * arriving at 5 passes the adapter's returned set to refreshMap.
 */
package com.sydetec.droid.maudit.screens;

import android.app.Activity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.Provider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.SupportMapFragment;
import com.sydetec.droid.util.CollectionUtils;
import com.sydetec.droid.common.map.MapHelper;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.onboarding.ScreenSlot;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.ui.LocationMarker;
import com.sydetec.droid.maudit.ui.LocationRefreshFragment;
import com.sydetec.droid.maudit.ui.TileListAdapter;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.LocationUtils;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.droid.model.Sample;

import java.util.Set;

public
class SosMapScreen extends ToolbarScreen {

    /**
     * Assigned only in buildView when Play services reports success, so it stays null otherwise.
     */
    private MapHelper mapHelper;

    /**
     * Created in buildView; refreshMap still checks it for null before use.
     */
    private LocationRefreshFragment contentFragment;

    protected Spinner mapSpinner;

    /**
     * Package-private because ItemSelectionListener reads it when forwarding selections back here.
     */
    TileListAdapter optionsAdapter;

    SosMapScreen(ScreenSlot<MainActivity> _parent,
                 String              _title,
                 Provider<TimedTracker>   _cb){
        super(_parent, _title, false, _cb);
    }

    protected
    View buildView(final MainActivity activity,
                    Void              _void,
                    final Boolean      isRebuilding) {
        // The outer layout is inflated first; the map layout is appended to its ui_main_layout
        // child.
        View mainView = AndroidUtils.inflateView(activity, R.layout.ui_layout2);

        LinearLayout mainLayout = (LinearLayout) AndroidUtils.inflateView(activity, R.layout.ui_samplemapview);

        ((LinearLayout) mainView.findViewById(R.id.ui_main_layout)).addView(mainLayout);

        activity.setDrawerLayout((DrawerLayout) mainView.
                                                                   findViewById(R.id.ui_map_drawerlayout));
        final DrawerLayout drawerLayout = activity.getDrawerLayout();

        activity.setContentFrame((FrameLayout) mainView.findViewById(R.id.ui_content_frame));
        final FrameLayout contentFrame = activity.getContentFrame();

        // The toggle reorders the drawer on every slide, keeping it drawn above the map.
        drawerLayout.setDrawerListener(new DrawerSlideListener(this, activity, drawerLayout,
                    R.string.open_drawer,
                    R.string.open_drawer, drawerLayout));

        // The width in pixels is converted to dp. Only at 240 dp or narrower are the frame's
        // params replaced, with that dp number as width and MATCH_PARENT as height; for example, a
        // 320 dp screen keeps its inflated params.
        int dpWidth = UiUtils.pxToDp(activity, AndroidUtils.getScreenWidth(activity));

        if(dpWidth <= 240){
            contentFrame.setLayoutParams(new DrawerLayout.LayoutParams(dpWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        View actionBar = AndroidUtils.inflateView(activity, R.layout.ui_custom_actionbar6);
        ((ImageView) actionBar.findViewById(R.id.ui_icon_logo_id)).setImageResource(AppLabels.Icon.getResId(activity));
        ((ImageView) actionBar.findViewById(R.id.ui_backbutton)).setImageResource(R.drawable.ic_action_back);
        ((TextView) actionBar.findViewById(R.id.ui_text_header_id)).setText("SOS Map");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT;
        actionBar.setLayoutParams(params);

        attachView(activity, actionBar);

        mapSpinner = (Spinner)actionBar.findViewById(R.id.ui_actionbar_spinner);
        // The adapter is stored in the field before the listener is attached, since
        // ItemSelectionListener reads it.
        optionsAdapter = titleFor(activity);
        mapSpinner.setAdapter(optionsAdapter);

        OnItemSelectedListener listener = new ItemSelectionListener(this, activity);

        mapSpinner.setOnItemSelectedListener(listener);
        // Position 5 is beyond the three items in the adapter and serves as the "idle" value that
        // onOptionSelected compares against. Setting it here may also fire the listener before the
        // map helper exists; isMapReady then answers false.
        mapSpinner.setSelection(5);

        View backButton = actionBar.findViewById(R.id.ui_back_layout);
        backButton.setOnClickListener(new DrawerToggleAction(activity));


        // commit only schedules the replacement, so the fragment may not be attached yet when the
        // map setup below runs; the field is set immediately regardless.
        contentFragment = new LocationRefreshFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ui_content_frame, contentFragment);
        transaction.commit();

        // Check if google play services is available
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

        // On failure only an error dialog is shown and mapHelper stays null, so the map never
        // counts as ready.
        if (resultCode != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 10).show();
        } else {
            SupportMapFragment googleMapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ui_mapfragment);
            mapHelper = new MapHelper(new LocationMarker(activity));
            // The result of init is only logged; readiness is decided later by isReady inside
            // isMapReady.
            boolean isReady = mapHelper.init(googleMapFragment);

            getLogger().info("map started status - " + isReady);
        }
        return mainView;
    }

    protected
    TileListAdapter titleFor(MainActivity activity){
    	// Three entries in spinner order, each given its index 0, 1 or 2 as third argument, so
    	// spinner positions map onto them; position 5 matches none.
    	Sample policeIcon = new Sample("Show Police", R.drawable.ic_police_car, 0, true);

        Sample hospitalIcon = new Sample("Show Hospitals", R.drawable.ic_hospital, 1, true);

        Sample alarmIcon = new Sample("Show Alarms", R.drawable.ic_alarm_clock, 2, false);

        TileListAdapter adapter = new TileListAdapter(CollectionUtils.toList(new Sample[]{policeIcon, hospitalIcon, alarmIcon}),
                activity);
        return adapter;
    }

    protected
    void onOptionSelected(int position, TileListAdapter adapter, final MainActivity activity){
        // When the map is not ready, the pick is dropped after isMapReady shows its toast.
        if(isMapReady(activity)){
            int currentSelection = mapSpinner.getSelectedItemPosition();

            // Example: choosing position 1 while the spinner shows 1 records option 1 and moves
            // the spinner to 5; a call while the spinner reads 5 instead refreshes the map with
            // the set that selectOption returns.
            if(currentSelection != 5) {
                adapter.selectOption(position);
                mapSpinner.setSelection(5);
            } else {
                refreshMap(activity, adapter.selectOption(position));
            }
        }
    }

    public void refreshMap(MainActivity _act, Set<Integer> _options) {
        // The map is wiped and its markers redrawn before the location step. With an empty set
        // only that redraw happens, and isMapReady is not reached, so no toast appears.
        mapHelper.map.clear();
        mapHelper.updateMarkers();

        if (!_options.isEmpty() && isMapReady(_act) && contentFragment != null) {
            contentFragment.showLocationResult(mapHelper.getCurrentLocation(), false);
        }
    }

    @Override
    protected
    View createView(Activity   _act,
                    Object     _object,
                    Boolean    _void) {
        // The cast to Void succeeds only for null, so callers must pass a MainActivity and a null
        // object.
        return buildView((MainActivity)_act, (Void)_object, _void);
    }

    /**
     * This returns false and shows a toast while the map is still loading (or has no helper yet).
     */
    protected boolean isMapReady(MainActivity activity) {
        // All three conditions are needed: a helper exists, it reports ready, and its map is
        // assigned.
        if(mapHelper != null && mapHelper.isReady() && mapHelper.map != null) {
            return true;
        }

        LocationUtils.showWaitingToast(AppContext.get());
        return false;
    }

    public LocationRefreshFragment getContentFragment() {
        return contentFragment;
    }

    public TileListAdapter getOptionsAdapter() {
        return optionsAdapter;
    }

	/**
	 * Returns null when Play services was unavailable at build time, or before buildView has run.
	 */
	public MapHelper getMapHelper() {
		return mapHelper;
	}

}
