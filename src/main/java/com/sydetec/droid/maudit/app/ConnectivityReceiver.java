package com.sydetec.droid.maudit.app;

import android.content.Context;
import android.content.Intent;

import com.sydetec.droid.common.component.CommonReceiver;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.entry.ConnectivityChangeService;
import com.sydetec.eventcodes.EventSource;

/**
 * Hands each connectivity change to ConnectivityChangeService.
 */
public class ConnectivityReceiver extends CommonReceiver {

  public ConnectivityReceiver() {
    super(EventSource.RECV_CONNECTIVITYCHANGE, AuditStarter.createDefault());
  }

  @Override
  public void handleReceive(final Context context, final Intent intent) {
    final Intent service = new Intent(context, ConnectivityChangeService.class);
    service.setAction(intent.getAction());
    context.startService(service);
  }
}
