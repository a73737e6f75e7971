/*
 * Responds to package-change broadcasts by starting AvScanService, but only once the EULA is
 * accepted, registration is complete and the antivirus feature is enabled. The checks run in that
 * order, and the first one that fails logs its reason and returns. The broadcast's data and action
 * are copied onto the service intent, so the scan service receives the same package and change
 * type.
 */
package com.sydetec.droid.antivirus.ui;

import android.content.Context;
import android.content.Intent;

import com.sydetec.eventcodes.AnalyticsEvent;
import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.admin.FeatureType;
import com.sydetec.droid.maudit.entry.AvScanService;

import org.apache.log4j.Logger;

public abstract class AbstractAvPackageChangeReceiver extends CommonReceiver {
  public AbstractAvPackageChangeReceiver() { super(AnalyticsEvent.RECV_PKGCHANGE.info, AuditStarter.createDefault()); }
  private Logger getLogger(){ return Logger.getLogger("AvAbstractPackageChangeReceiver");}

  @Override
  public final void handleReceive(Context context, Intent intent) {
    DeviceState state = DeviceState.getInstance();
    if( state.isEulaPending() ) {
      getLogger().info("eula not accepted. not scanning");
      return;
    }
    if( state.isRegistrationIncomplete() ) {
      getLogger().info("registration not complete. not scanning");
      return;
    }
    if(FeatureType.Antivirus.isEnabled() == false) {
      getLogger().info("no av in this app. not scanning");
      return;
    }
    Intent serviceIntent = new Intent(context, AvScanService.class);
    serviceIntent.setData(intent.getData());
    serviceIntent.setAction(intent.getAction());
    context.startService(serviceIntent);
  }
}
