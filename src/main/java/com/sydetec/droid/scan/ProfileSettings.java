/*
 * Loads the update profile (name, update frequency and last update time) from profile.properties
 * in the data directory. It also answers whether a threat list update is due.
 */
package com.sydetec.droid.scan;

import android.content.Context;

import com.sydetec.util.PropertyStore;
import com.sydetec.droid.util.SyncInterval;

import java.io.File;

import org.apache.log4j.Logger;

public class ProfileSettings {
  private String       name;
  private long         lastUpdated;
  private SyncInterval updateFrequency = SyncInterval.DAY1;

  private static ProfileSettings instance = null;

  private ProfileSettings() {
    load();
  }

  public static ProfileSettings getInstance() {
    // Returns null until getInstance(Context) has created the instance.
    return instance;
  }

  public static ProfileSettings getInstance(Context ctx) {
    if (instance != null) {
      return instance;
    }

    instance = new ProfileSettings();
    return instance;
  }

  private void load() {
    File dir = DataDirectory.getInstance().getDirectory();
    File file = new File(dir, "profile.properties");
    PropertyStore p = new PropertyStore(file);
    name = p.getString("Name", name);
    updateFrequency = SyncInterval.fromLabel(p.getString("UpdateFreq", SyncInterval.DAY1.label));
    // -1 stands for never updated; the file is written back right after, so missing keys are
    // stored with their defaults.
    lastUpdated = p.getLong("LastUpdated", -1L);
    p.save(file);
  }

  private static Logger logger() {
    return Logger.getLogger("AvProfile");
  }

  public void markUpdated() {
    this.lastUpdated = System.currentTimeMillis();
  }

  public boolean isUpdateDue() {
    logger().info("Update done");
    // Delegates to the configured interval, which is DAY1 when the file has no UpdateFreq.
    return updateFrequency.isDue(lastUpdated);
  }
}
