/*
 * Receives the location fix obtained for TrackLoggerFactory, hands it with the service's wake lock
 * to the service's AlertSender, queues that sender on the shared TaskQueue, and returns the
 * location unchanged.
 */
package com.sydetec.droid.alert;

import android.location.Location;
import android.os.PowerManager;

import com.sydetec.util.Callback;
import com.sydetec.droid.common.sync.TaskQueue;

class TrackLocationCallback implements Callback<Location, Location> {
  final TrackLoggerFactory service;
  final TrackLogger tracker;
  final PowerManager.WakeLock wakeLock;
  TrackLocationCallback(TrackLoggerFactory service, TrackLogger tracker, PowerManager.WakeLock wakeLock) {
    this.service = service;
    this.tracker = tracker;
    this.wakeLock = wakeLock;
  }

  @Override
  public Location apply(Location loc) {
    tracker.logLocationReceived();
    // initialize must come before enqueue so that the queued sender already holds this location
    // and lock when it runs.
    service.sender.initialize(loc, wakeLock, service);
    TaskQueue.getInstance().enqueue(service.sender);
    tracker.logServiceEnding();
    return loc;
  }
}
