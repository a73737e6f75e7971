/*
 * Holds the process-wide data directory, which stays null until setDirectory is called; the scan
 * code resolves its files against it.
 */
package com.sydetec.droid.scan;

import java.io.File;

public class DataDirectory {
  private static DataDirectory instance = new DataDirectory();
  private File directory;

  private DataDirectory() { }

  public static DataDirectory getInstance() {
    return instance;
  }

  public void setDirectory(File dir) {
    directory = dir;
  }

  public boolean isReady() {
    return true;
  }

  public File getDirectory() {
    return directory;
  }

}
