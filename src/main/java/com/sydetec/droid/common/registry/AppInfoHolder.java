/*
 * Static slot for the AppInfo; getAppInfo returns null until setAppInfo runs.
 */
package com.sydetec.droid.common.registry;

public class AppInfoHolder{

	private static AppInfo appInfo;

	public static AppInfo getAppInfo(){return appInfo;}

	public static void setAppInfo(AppInfo appInfo){ AppInfoHolder.appInfo=appInfo;}

}
