// Stand-in for Google Play services' InstanceID: makes a token for the app once per sender and
// scope, and keeps it in the app's preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

	private static InstanceID instance;

	private final SharedPreferences store;

	private InstanceID(Context context) {
		store = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
	}

	public static synchronized InstanceID getInstance(Context context) {
		if(instance == null)
			instance = new InstanceID(context.getApplicationContext());
		return instance;
	}

	public synchronized String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
		String key = authorizedEntity + "|" + scope;
		String token = store.getString(key, null);
		if(token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			if(!store.edit().putString(key, token).commit())
				throw new IOException("token not stored");
		}
		return token;
	}
}
