package com.sydetec.droid.common.registry;

/**
 * Static slot shared by the process; getSettings returns null until setSettings runs.
 */
public class SettingsHolder{

	private static Settings settings;

	public static Settings getSettings(){return settings;}

	public static void setSettings(Settings settings){ SettingsHolder.settings=settings;}

}
