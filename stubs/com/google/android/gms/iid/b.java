// Stand-in for Google Play services' InstanceIDListenerService (obfuscated b): a Service whose
// b() (onTokenRefresh) runs when it is started.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class b extends Service {

	public void b() {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		b();
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
