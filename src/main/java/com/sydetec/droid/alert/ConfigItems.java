package com.sydetec.droid.alert;

/**
 * What the settings dialog loads before it is shown: the number of emergency and Track Me contacts.
 */
public class ConfigItems {
  private final int emergencyCount;
  private final int trackMeCount;

  public ConfigItems(int emergencyCount, int trackMeCount) {
    this.emergencyCount = emergencyCount;
    this.trackMeCount = trackMeCount;
  }

  public int getEmergencyCount() { return emergencyCount; }
  public int getTrackMeCount() { return trackMeCount; }
}
