package com.sydetec.droid.maudit.app;

import android.content.Intent;

import com.sydetec.droid.common.component.CommonIntentService;
import com.sydetec.droid.maudit.admin.AuditStarter;
import com.sydetec.droid.maudit.sync.EventBus;
import com.sydetec.droid.util.NetworkState;
import com.sydetec.eventcodes.EventSource;

/**
 * Once the network is back, posts it on the EventBus, which runs the work that waited for it
 * (uploads and a pending licence fetch).
 */
public class NetworkChangeService extends CommonIntentService {

  public NetworkChangeService() {
    super("MaConnectivityChangeService", EventSource.INTENT_CONNECTIVITYCHANGE, AuditStarter.createDefault());
  }

  @Override
  public void handleIntent(final Intent intent) {
    final NetworkState state = new NetworkState();
    if (state.isConnected(getApplicationContext())) {
      EventBus.getInstance().post(state);
    }
  }
}
