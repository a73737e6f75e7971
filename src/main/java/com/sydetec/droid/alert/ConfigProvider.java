/*
 * Holds one process-wide ConfigSettings in a static field, and getSettings returns null until
 * setSettings has been called.
 */
package com.sydetec.droid.alert;

public class ConfigProvider {
  private static ConfigSettings settings;
  public static ConfigSettings getSettings() { return ConfigProvider.settings; }
  public static void setSettings(ConfigSettings settings) { ConfigProvider.settings = settings; }
}
