package com.sydetec.droid.common.registry.infowindow;

/**
 * Holds an InfoWindowProvider. This is separate from InfoWindowAdapterHolder, which holds a
 * LayoutIds.
 */
public class InfoWindowHolder{
	private static InfoWindowProvider infoWindowAdapter;

	public static InfoWindowProvider getInfoWindowAdapter() {
        return infoWindowAdapter;
    }
}
