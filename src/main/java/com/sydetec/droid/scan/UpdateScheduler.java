/*
 * Starts license activation on a new thread when the device has no valid phone and a network is
 * available.
 */
package com.sydetec.droid.scan;

import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

public class UpdateScheduler {
  private static UpdateScheduler instance = null;

  public static UpdateScheduler getInstance() {
    if (instance == null) {
      instance = new UpdateScheduler();
    }
    return instance;
  }

  /**
   * The lock covers only the check; each call that passes it starts a separate thread.
   */
  public synchronized void startUpdateIfNeeded() {
    if (DeviceState.getInstance().hasValidPhone() || !AndroidUtils.isNetworkAvailable(AppContext.getContext())) {
      return;
    }
    LicenseActivator task = new LicenseActivator(this);
    new Thread(task).start();
  }
}
