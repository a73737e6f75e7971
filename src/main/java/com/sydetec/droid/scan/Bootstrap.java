/*
 * Prepares the scan subsystem by setting the data directory and loading the bundled threat list
 * and known apps from resources. It then creates the profile settings, enables background updates
 * and creates the update scheduler.
 */
package com.sydetec.droid.scan;

import android.content.Context;
import android.content.res.Resources;

import com.sydetec.eventcodes.ErrorCode;

import java.io.File;

import org.apache.log4j.Logger;

public class Bootstrap {

  private static Logger logger() {
    return Logger.getLogger("AvStart");
  }

  public static boolean initialize(Context ctx, int threatListRes, int sdkPackageRes, File dir) {
    logger().error(Thread.currentThread().getId() + "-INIT");

    if (dir == null) {
      dir = ctx.getFilesDir();
    }
    dir.mkdirs();
    // Must run before ProfileSettings is created, because its load reads profile.properties from
    // this directory.
    DataDirectory.getInstance().setDirectory(dir);

    try {
      Resources res = ctx.getResources();
      ThreatSignatureUtils.loadThreatList(res, threatListRes);
      ThreatSignatureUtils.loadKnownApps(res, sdkPackageRes);
    } catch (Exception e) {
      ErrorCode.ERROR_LOADING_SIGNATURES.info.report();
      logger().error("Could not load signatures", e);
    }

    if (ProfileSettings.getInstance(ctx) == null) {
      return false;
    }

    BackgroundUpdater.getInstance().setEnabled(true);
    UpdateScheduler.getInstance();
    return true;
  }

}
