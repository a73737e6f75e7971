/*
 * Static slot for the ViewMetrics; getViewMetrics returns null until one is set.
 */
package com.sydetec.droid.common.registry;

public class ViewMetricsHolder{

	private static ViewMetrics viewMetrics;

	public static ViewMetrics getViewMetrics(){return viewMetrics;}

	public static void setViewMetrics(ViewMetrics viewMetrics){ ViewMetricsHolder.viewMetrics=viewMetrics;}

}
