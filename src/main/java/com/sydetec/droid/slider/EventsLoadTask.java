/*
 * Gathers nearby alarm reports from the local database, and police and hospital places from
 * subclass-supplied bytes, then turns each into list rows and map markers and shows them.
 * loadEvents builds the data in three phases, filling loadedEvents under the keys Incidents,
 * Police and Hospitals and checking isCancelled between phases. onResult passes the resulting
 * SliderData to showResults. showResults adds only the marker groups named by getSelectedGroups,
 * installs the adapter on the list and dismisses the progress dialog on each return path.
 * Subclasses supply the data bytes, icons, DAO, adapter and view-state checks.
 */
package com.sydetec.droid.slider;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sydetec.database.Condition;
import com.sydetec.database.Operator;
import com.sydetec.orm.model.LocationReport;
import com.sydetec.core.account.MessageFormat;
import com.sydetec.guard.model.GeoSampleRowMapper;
import com.sydetec.location.model.NearbyPlace;
import com.sydetec.serial.Streams;
import com.sydetec.serial.ValueStream;
import com.sydetec.core.LicenseDialogs.TimedTracker;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.Provider;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.dao.Dao;
import com.sydetec.droid.common.dao.Query;
import com.sydetec.droid.common.onboarding.ScreenAsyncTask;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.model.ItemDetails;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.CollectionUtils;
import com.sydetec.droid.util.FormatFactory;
import com.sydetec.droid.util.LocationUtils;
import com.sydetec.droid.util.NetworkState;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Asynch task to display events on the map and events scroller.
 *
 */
public abstract class EventsLoadTask<X extends Activity> extends ScreenAsyncTask<X,Object,Object,Object> {
	/**
	 * Start time of the current timed phase. It is reset before the incident load and again before
	 * the police load, so the final log in showResults measures from the police phase onward.
	 */
	protected long lastTime = 0;
	protected final LinearLayout contentLayout;
	protected final ExpandableListView eventList;
	protected final Location location;
	protected final boolean showMarkers;
	protected final android.app.AlertDialog progressDialog;
	/**
	 * Rows per group name, written in full by loadEvents before getAdapter() is called.
	 */
	protected final Map<String, List<ItemDetails>> loadedEvents = new HashMap<String, List<ItemDetails>>();
	private final SliderFragment<X> fragment;
	
	public EventsLoadTask(X activity,Provider<TimedTracker> previousTracker, Provider<TimedTracker> currentTracker, final LinearLayout contentLayout, final ExpandableListView eventList, final Location location, final boolean showMarkers, final android.app.AlertDialog progressDialog, final SliderFragment<X> fragment) {
		super(activity,previousTracker, currentTracker);
		this.contentLayout = contentLayout;
		this.eventList = eventList;
		this.location = location;		
		this.showMarkers = showMarkers;
		this.progressDialog = progressDialog;
		this.fragment = fragment;
	}
	
	/**
	 * Fetches at most 100 LocationReport rows matching all three conditions, ordered by the
	 * "-time" key, and turns each report with a non-null type into a row. Reports with a null type
	 * are dropped from both the list and the markers.
	 */
	private List<ItemDetails> loadIncidents(Condition min, Condition max,Condition maxAge, final List<MarkerOptions> markers) {
		final Query query = new Query(new LocationReport(), CollectionUtils.toList(min, max, maxAge), "-time");
		query.setOffset(0);
		query.setLimit(100);
		List<LocationReport> incidents = getDao().fetchList(query);
		List<ItemDetails> eventList = new LinkedList<ItemDetails>();
		final BitmapDescriptor friendly;
		// One icon descriptor from getAlarmIconRes() is shared by every alarm marker built in this
		// call.
		friendly = BitmapDescriptorFactory.fromResource(getAlarmIconRes());
		for (LocationReport incident : incidents) {
            Location l=new Location("Fused");
            l.setLatitude(incident.getLatitude());
            l.setLongitude(incident.getLongitude());
			float d = l.distanceTo(location);
			// Distances of 5 metres or less are shown as 0, so a report 3.2 m away reads as 0
			// while one 12 m away keeps 12.
			d= (d>5) ? d : 0.0f;
			String distance = LocationUtils.formatDistance(d);
			if(incident.getType()!=null) {
				final String building;
				final String[] parts;
				String address = incident.getAddress();
				// An empty address falls back to three empty parts, which yields an empty building
				// string through the len>=2 branch.
				if(StringUtils.isNotEmpty(address)) {
				    parts=address.split(",");
				} else {
				    parts=new String[] {"","",""};
				}
				int len=parts.length;
				// With four or more comma parts, the building is the third- and second-to-last
				// parts joined, so "a,b,c,d" gives "b,c". With two or three parts it is the second
				// part, and a single part gives an empty string.
				if(parts.length>=4) {
				    building=StringUtils.joinNonEmpty(",",parts[len-3],parts[len-2]);
				} else if(len>=2) {
				    building=parts[1];
				} else {
				    building="";
				}
				ItemDetails detail = new ItemDetails(incident.getType(), FormatFactory.timeFormat().format(incident.getTime()), distance + " away",  address, incident.getDescription());
				detail.setSource(building);
				// Amount and ratio carry latitude and longitude; the marker below and the navigate
				// listeners read coordinates from them.
				detail.setAmount(incident.getLatitude());
				detail.setRatio(incident.getLongitude());
                eventList.add(detail);
				// Add a marker
				MarkerOptions marker = new MarkerOptions();
				final LatLng loc = new LatLng(detail.getAmount(), detail.getRatio());
				marker.position(loc);
				marker.title(detail.getSubtitle());
				if (StringUtils.isNotEmpty(incident.getAddress())) {
					marker.snippet(detail.getCode() + "\n(" + incident.getAddress() + ")");
				} else {
					marker.snippet(detail.getCode());
				}
				// Only rows titled "Alarm" get a marker; other reports still appear in the list.
				if(detail.getTitle().equals("Alarm")) {
	                marker.icon(friendly);
	                markers.add(marker);
	            }
			}
		}
		return eventList;
	}
	
	@Override
	protected Object runInBackground(Object[] params) {
		return loadEvents(params);
	}

	/**
	 * Builds rows and markers for one nearby group. When there is no connection, nothing is
	 * fetched and an empty list comes back.
	 */
	protected List<ItemDetails> loadNearby(final List<MarkerOptions> markerList,final String groupName, final NetworkState internet, final BitmapDescriptor icon) {
		List<NearbyPlace> buildings = new ArrayList<NearbyPlace>();
		if (internet.isConnected(activity)) {
			try {
				// Any group name other than "Police" loads the hospital data.
				byte[] b = groupName.equals("Police") ? loadPoliceData() : loadHospitalData();  
				ValueStream reader = Streams.fromBuffer(ByteBuffer.wrap(b));
				MessageFormat msgType = MessageFormat.SOS_BUILDING_V1;
				// The bytes are decoded as a list of NearbyPlace records using the codec of
				// SOS_BUILDING_V1.
				GeoSampleRowMapper mapper = (GeoSampleRowMapper)msgType.getCodec();
				buildings = reader.readList(mapper);
			} catch(Throwable th) {
				ErrorLogger.printIfPresent(th);
			}
		}
		Collections.sort(buildings, new DoubleComparator());
		List<ItemDetails> nearby = new LinkedList<ItemDetails>();
		for(NearbyPlace place: buildings) {
			ItemDetails details = new ItemDetails();
			details.setTitle(groupName)
				   .setCode(LocationUtils.formatDistance(place.getDistance() * 1000) + " away")
				   .setLabel(place.getAddress())
				   .setNote(place.getName())
				   .setAmount(place.getLatitude())
				   .setRatio(place.getLongitude());
			nearby.add(details);
			final LatLng l = new LatLng(details.getAmount(), details.getRatio());
			MarkerOptions marker = new MarkerOptions();
			marker.position(l)
				  .title(details.getNote())
				  .snippet(details.getLabel() + "\n(" + details.getCode() + ")");
			marker.icon(icon);
			// Unlike incidents, every place gets a marker, each carrying the given icon.
			markerList.add(marker);
		}
		return nearby;
	}

	protected abstract void addMarker(MarkerOptions option);

	/**
	 * Clears the load animation first. It then returns early, dismissing the progress dialog, when
	 * there is no data or the activity or view is not ready.
	 */
	protected void showResults(SliderData mData) {
		if (contentLayout != null) {
			View container = contentLayout.findViewById(fragment.getLayoutId());
			container.clearAnimation();
		}
		if (mData == null) {
			AndroidUtils.dismissDialog(progressDialog);
			return;
		}
		if(!isActivityReady()) {
			AndroidUtils.dismissDialog(progressDialog);
			return;
		}
		if(!isViewReady()) {
			AndroidUtils.dismissDialog(progressDialog);
			return;
		}
		prepareView();
		Set<Integer> selectedGroups = getSelectedGroups();
		// Selected group ids map as 2 to incident markers, 0 to police and 1 to hospital markers;
		// an absent id leaves that group's markers off the map.
		if (selectedGroups.contains(2)) {
			for(MarkerOptions option : mData.getIncidentMarkers()) {
				addMarker(option);
			}
		}
		if (selectedGroups.contains(0)) {
			for(MarkerOptions option : mData.getPoliceMarkers()) {
				addMarker(option);
			}
		}
		if (selectedGroups.contains(1)) {
			for(MarkerOptions option : mData.getHospitalMarkers()) {
				addMarker(option);
			}
		}
		NetworkState internet = new NetworkState();
		// Being offline only triggers a warning; the incident rows from the local database are
		// still shown.
		if (internet.isOffline(activity)) {
			new AlertDialogBuilder(activity)
					.setIcon(getErrorIconRes())
					.setTitle("Error")
					.setMessage("Internet not available. Please connect to the internet to see hospitals and police stations")
					.setPositiveButton("OK", null)
					.show();
		}
		eventList.setAdapter(mData.getAdapter());
		onEventsShown();
		AndroidUtils.dismissDialog(progressDialog);
        // firstShow lives on the fragment, so the hint toast appears once per fragment instance
        // rather than once per load.
        if(fragment.firstShow) {
            Toast.makeText(activity, "Click marker to see details", Toast.LENGTH_SHORT).show();
            fragment.firstShow=false;
        }
		getLogger().info("end events collection time = " + (System.currentTimeMillis() - lastTime));
	}

	protected abstract void handleNetwork(final NetworkState intenet);
	
	@Override
	protected void onResult(Object result) {
		showResults((SliderData)result);
	}

	protected abstract byte[] loadHospitalData() throws IOException;

	/**
	 * Returns null without loading when there is no location, and also when cancellation is seen
	 * before the incident, police or hospital phase.
	 */
	protected SliderData loadEvents(final Object... params) {
		if (location != null) {
			NetworkState internet = new NetworkState();
			if (showMarkers) {
				// handleNetwork runs only when markers are requested, before any data is loaded.
				handleNetwork(internet);
			}
			if (isCancelled()) {
				return null;
			}
			//-- load data from databases
			getLogger().info("start events collection");
			lastTime = System.currentTimeMillis();
			// Bounds latitude to 0.5 degrees either side of the current position, so 40.0 yields
			// the strings "39.5" and "40.5"; longitude is not bounded.
			Condition minCond = new Condition("latitude", Operator.GE, "" + (location.getLatitude() - 0.5f));
			Condition maxCond = new Condition("latitude", Operator.LE, "" + (location.getLatitude() + 0.5f));
			// Together with the latitude bounds, this limits the query to reports of type "Alarm".
			Condition typeCond = new Condition("type", Operator.EQ, "Alarm");
			List<MarkerOptions> incidentMarkers = new ArrayList<MarkerOptions>();
			loadedEvents.put("Incidents", loadIncidents(minCond, maxCond, typeCond, incidentMarkers));
			if (isCancelled()) {
				return null;
			}
			getLogger().info("start police collection");
			lastTime = System.currentTimeMillis();
			List<MarkerOptions> policeMarkers = new ArrayList<MarkerOptions>();
			List<MarkerOptions> hospitalMarkers = new ArrayList<MarkerOptions>();
			
			loadedEvents.put("Police", loadNearby(policeMarkers, "Police", internet, getPoliceIcon()));
			if (isCancelled()) {
				return null;
			}
			loadedEvents.put("Hospitals", loadNearby(hospitalMarkers, "Hospital", internet, getHospitalIcon()));
			// getAdapter() is called only after loadedEvents holds all three groups. The marker
			// lists travel separately in SliderData so showResults can filter them by selected
			// group.
			return new SliderData().setAdapter(getAdapter())
								   .setPoliceMarkers(policeMarkers)
								   .setHospitalMarkers(hospitalMarkers)
								   .setIncidentMarkers(incidentMarkers);
		}
		return null;
	}

	protected abstract byte[] loadPoliceData() throws IOException;

	protected abstract BitmapDescriptor getPoliceIcon();

	protected abstract BitmapDescriptor getHospitalIcon();

	protected abstract <S extends Dao> S getDao();

	protected abstract int getErrorIconRes();

	protected abstract BaseExpandableListAdapter getAdapter();

	protected abstract boolean isActivityReady();
	
	protected abstract boolean isViewReady();
	
	protected abstract void prepareView();
	
	protected abstract void onEventsShown();
	
	protected abstract Set<Integer> getSelectedGroups();

	public abstract int getAlarmIconRes();
	
	protected Logger getLogger() {
		// The logger is named after the concrete subclass, not this base class.
		return Logger.getLogger(getClass());
	}
}
