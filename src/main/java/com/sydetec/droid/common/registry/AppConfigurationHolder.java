/*
 * One static slot for the AppConfiguration: null until set, and each set replaces the previous
 * value for all callers.
 */
package com.sydetec.droid.common.registry;

public class AppConfigurationHolder{

	private static AppConfiguration appConfiguration;

	public static AppConfiguration getAppConfiguration(){return appConfiguration;}

	public static void setAppConfiguration(AppConfiguration appConfiguration){
		AppConfigurationHolder.appConfiguration=appConfiguration;
	}

}
