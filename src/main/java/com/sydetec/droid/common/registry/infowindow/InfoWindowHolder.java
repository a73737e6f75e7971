package com.sydetec.droid.common.registry.infowindow;

/**
 * Holds an ListItemLayoutIds. This is separate from InfoWindowAdapterHolder, which holds a
 * LayoutIds.
 */
public class InfoWindowHolder{
	private static ListItemLayoutIds infoWindowAdapter;

	public static ListItemLayoutIds getInfoWindowAdapter() {
        return infoWindowAdapter;
    }
}
