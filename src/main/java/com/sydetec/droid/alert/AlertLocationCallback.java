package com.sydetec.droid.alert;

import android.location.Location;
import android.os.PowerManager;

import com.sydetec.droid.common.sync.TaskQueue;
import com.sydetec.util.Callback;

/**
 * Receives the fix (or null) for an alert and queues the sender with it.
 */
class AlertLocationCallback implements Callback<Location, Location> {
  final AlertSender sender;
  final PowerManager.WakeLock wakeLock;
  AlertLocationCallback(AlertSender sender, PowerManager.WakeLock wakeLock) {
    this.sender = sender;
    this.wakeLock = wakeLock;
  }

  @Override
  public Location apply(Location loc) {
    sender.initialize(loc, wakeLock, null);
    TaskQueue.getInstance().enqueue(sender);
    return loc;
  }
}
