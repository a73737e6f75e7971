package com.sydetec.droid.maudit.app;

import android.content.Context;
import android.content.Intent;

import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.entry.AppInOutService;
import com.sydetec.eventcodes.AnalyticsEvent;

/**
 * Hands each app install, update or removal to AppInOutService, with the action, the package and
 * the replacing flag.
 */
public class AppInstallReceiver extends CommonReceiver {

  public AppInstallReceiver() {
    super(AnalyticsEvent.RECV_APPINSTALL.info, AuditStarter.createDefault());
  }

  @Override
  public void handleReceive(final Context context, final Intent intent) {
    final Intent service = new Intent(context, AppInOutService.class);
    service.setAction(intent.getAction());
    service.setData(intent.getData());
    service.putExtra(Intent.EXTRA_REPLACING, intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
    context.startService(service);
  }
}
