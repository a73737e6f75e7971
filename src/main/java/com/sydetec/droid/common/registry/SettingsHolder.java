/*
 * Static slot for a RegisterSettings; getSettings returns null until setSettings runs.
 */
package com.sydetec.droid.common.registry;

public class SettingsHolder{

	private static RegisterSettings settings;

	public static RegisterSettings getSettings(){return settings;}

	public static void setSettings(RegisterSettings settings){ SettingsHolder.settings=settings;}

}
