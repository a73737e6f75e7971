package com.sydetec.droid.slider;

import com.sydetec.location.model.NearbyPlace;

import java.util.Comparator;

/**
 * Orders nearby places by distance, nearest first.
 */
class DoubleComparator implements Comparator<NearbyPlace> {
	@Override
	public int compare(NearbyPlace first, NearbyPlace second) {
		return Double.compare(first.getDistance(), second.getDistance());
	}
}
