/*
 * A wakeful receiver for the walk alarm. Each alarm is logged, and when the subclass allows it,
 * the subclass's TrackLoggerFactory service is started through startWakefulService.
 */
package com.sydetec.droid.alert;

import android.content.Context;
import android.content.Intent;

import com.sydetec.eventcodes.EventSource;
import com.sydetec.droid.common.component.CommonWakefulReceiver;
import com.sydetec.droid.common.component.Initializer;

import org.apache.log4j.Logger;

public abstract class WalkAlarmReceiver extends CommonWakefulReceiver {
  public WalkAlarmReceiver(Initializer initializer) { super(EventSource.RECV_WALKALARM, initializer); }

  private Logger getLogger() { return Logger.getLogger(getClass()); }
  protected abstract boolean shouldStartService();
  protected abstract Class<? extends TrackLoggerFactory> getServiceClass();
  @Override
  public void handleWakeful(Context context, Intent intent) {
    getLogger().info("got an alarm");
    // When shouldStartService returns false, the alarm is only logged and no service starts.
    if(shouldStartService()) {
      Intent service = new Intent(context, getServiceClass());
      startWakefulService(context, service);
    }
  }
}
