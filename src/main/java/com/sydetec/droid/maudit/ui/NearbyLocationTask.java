/*
 * EventsLoadTask that fills LocationRefreshFragment's list and the SOS map with nearby places.
 * Police and hospital data are fetched for the location through HttpServiceHolder's service.
 * Markers are added through the SosMapScreen map helper, and the loaded events feed an
 * AppListConfig adapter with the groups Police, Hospitals and Incidents. Every map call casts
 * activity.getScreenState() to SosMapScreen, so the task must run while that screen is the current
 * state; otherwise a ClassCastException is thrown.
 */
package com.sydetec.droid.maudit.ui;

import android.app.AlertDialog;
import android.location.Location;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sydetec.droid.common.dao.Dao;
import com.sydetec.droid.common.dao.DaoImpl;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.maudit.http.HttpServiceHolder;
import com.sydetec.droid.maudit.reports.ReportApiHolder;
import com.sydetec.droid.maudit.screens.SosMapScreen;
import com.sydetec.droid.slider.EventsLoadTask;
import com.sydetec.droid.util.NetworkState;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

class NearbyLocationTask extends EventsLoadTask<MainActivity> {
	NearbyLocationTask(MainActivity activity,LinearLayout layout,ExpandableListView exlistview,Location location,boolean b,AlertDialog ad,LocationRefreshFragment srcAlert) {
		// The fragment is passed on as srcAlert, together with the progress dialog ad.
		super(activity,null,null,layout,exlistview,location,false,ad,srcAlert);
	}
	@Override
	protected void prepareView() {
		((SosMapScreen) activity.getScreenState()).getMapHelper().map.clear();
	}
	@Override
	protected void onEventsShown() {
		// The phone's own place and circle, which prepareView cleared; refreshMap would hand the
		// location on and ask for the places again, without end.
		((SosMapScreen) activity.getScreenState()).getMapHelper().showPlace();
	}
	@Override
	protected void addMarker(MarkerOptions marker) {
		((SosMapScreen) activity.getScreenState()).getMapHelper().addMarker(marker);
	}
	@Override
	protected byte[] loadPoliceData() throws IOException {
		// fetchNearby with type 1 supplies the police data and type 0 below supplies the hospital
		// data; an IOException goes up to the base task.
		return HttpServiceHolder.getService().fetchNearby(location, 1);
	}
	@Override
	protected byte[] loadHospitalData() throws IOException {
		return HttpServiceHolder.getService().fetchNearby(location,0);
	}
	@Override
	protected boolean isActivityReady() {
		// True only while MainActivity reports that the dashboard screen is showing.
		return activity.isDashboardScreen();
	}
	@Override
	protected boolean isViewReady() {
		// Answers from the auto-refresh setting in AppSettings, not from any view state.
		return AuditApp.getSettings().isAutoRefreshEnabled();
	}
	@Override
	protected BaseExpandableListAdapter getAdapter()	{
		// A new adapter is built for each call, over the base's loadedEvents, with group titles in
		// this order.
		return new AppListConfig(activity,Arrays.asList("Police","Hospitals","Incidents"),loadedEvents);
	}
	

	@SuppressWarnings("unchecked")
	@Override
	protected <S extends Dao> S getDao() {
		// The app's records (ReportApiHolder's store) through the framework's DAO, over the same database
		return (S) new DaoImpl();
	}
	@Override
	protected BitmapDescriptor getPoliceIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.police);
	}
	@Override
	protected BitmapDescriptor getHospitalIcon() {
		return BitmapDescriptorFactory.fromResource(R.drawable.hospital);
	}

	@Override
	public int getAlarmIconRes() {
		return R.drawable.circle_yellow;
	}
	/**
	 * The network state is published on the EventBus singleton together with the location it was
	 * checked for.
	 */
	@Override
	protected void handleNetwork(final NetworkState nwState) {
		EventBus.getInstance().publish(nwState,location);
	}
	@Override
	protected int getErrorIconRes() {
		return com.sydetec.droid.common.config.AppLabels.Icon.getResourceId(activity);
	}
	@Override
	protected Set<Integer> getSelectedGroups() {
		// The selected groups come from the screen's options adapter through selectOption(5).
		return ((SosMapScreen) activity.getScreenState()).getOptionsAdapter().selectOption(5);
	}
}
