/*
 * Static slot holding a LayoutIds value under info-window-adapter names; null until set.
 */
package com.sydetec.droid.common.registry;

public class InfoWindowAdapterHolder{
	private static LayoutIds infoWindowAdapter;

	public static LayoutIds getInfoWindowAdapter(){return infoWindowAdapter;}

	public static void setInfoWindowAdapter(LayoutIds adapter){infoWindowAdapter=adapter;}

}
