package com.sydetec.droid.alert;

import com.sydetec.droid.util.FileLogger;

/**
 * Appends one fixed line to the file log for each step of a Track Me location run.
 */
public class TrackLogger {
  private final FileLogger logger;
  public TrackLogger(FileLogger logger) { this.logger = logger; }
  public void logServiceStarted() {logger.appendLog("track location service started"); }
  public void logLocationReceived() {logger.appendLog("track location received"); }
  public void logServiceEnding() {logger.appendLog("track location service ending"); }
}
