package com.sydetec.droid.common.registry.infowindow;

/**
 * Holds a ListItemLayoutIds. This is separate from InfoWindowAdapterHolder, which holds a
 * LayoutIds.
 */
public class InfoWindowHolder{
	private static ListItemLayoutIds infoWindowAdapter;

	public static ListItemLayoutIds getInfoWindowAdapter() {
        return infoWindowAdapter;
    }
	public static void setInfoWindowAdapter(ListItemLayoutIds adapter){ infoWindowAdapter=adapter; }
}
