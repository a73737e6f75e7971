/*
 * Carries the result of one events load from EventsLoadTask.loadEvents to showResults: the list
 * adapter plus separate marker lists for incidents, police and hospitals. Setters return the same
 * instance so the load can chain them.
 */
package com.sydetec.droid.slider;

import android.widget.BaseExpandableListAdapter;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SliderData {
	BaseExpandableListAdapter adapter;
	/**
	 * The marker lists start empty, so the getters return a non-null list unless a setter was
	 * given null. showResults can loop over them without a check.
	 */
	List<MarkerOptions> incidentMarkers = new ArrayList<MarkerOptions>();
	List<MarkerOptions> policeMarkers = new ArrayList<MarkerOptions>();
	List<MarkerOptions> hospitalMarkers = new ArrayList<MarkerOptions>();
	
	public SliderData setAdapter(BaseExpandableListAdapter adapter) {
		this.adapter = adapter;
		return this;
	}
	
	public SliderData setPoliceMarkers(List<MarkerOptions> policeMarkers) {
		this.policeMarkers = policeMarkers;
		return this;
	}
	
	public List<MarkerOptions> getPoliceMarkers() {
		return policeMarkers;
	}
	
	public SliderData setHospitalMarkers(List<MarkerOptions> hospitalMarkers) {
		this.hospitalMarkers = hospitalMarkers;
		return this;
	}
	
	public List<MarkerOptions> getHospitalMarkers() {
		return hospitalMarkers;
	}
	
	public BaseExpandableListAdapter getAdapter() {
		return adapter;
	}
	
	public SliderData setIncidentMarkers(List<MarkerOptions> incidentMarkers) {
		this.incidentMarkers = incidentMarkers;
		return this;
	}
	
	public List<MarkerOptions> getIncidentMarkers() {
		return incidentMarkers;
	}
}
