/*
 * Static slot for the ToolbarHost; null until setToolbarHost runs, and each call replaces it.
 */
package com.sydetec.droid.common.registry;

public class ToolbarHostHolder{

	private static ToolbarHost toolbarHost;

	public static ToolbarHost getToolbarHost(){return toolbarHost;}

	public static void setToolbarHost(ToolbarHost toolbarHost){ ToolbarHostHolder.toolbarHost=toolbarHost;}

}
