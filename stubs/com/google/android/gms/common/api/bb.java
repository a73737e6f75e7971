// Stand-in for Google Play services' auto-manage lifecycle fragment (obfuscated bb): keeps the
// clients an activity registers, by id, and connects each one.
package com.google.android.gms.common.api;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

public class bb extends Fragment {

	private static final String TAG = "GmsSupportLifecycleFragment";

	private final SparseArray<p> clients = new SparseArray<p>();

	public static bb a(FragmentActivity activity) {
		FragmentManager manager = activity.getSupportFragmentManager();
		bb fragment = (bb) manager.findFragmentByTag(TAG);
		if(fragment == null) {
			fragment = new bb();
			manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
			manager.executePendingTransactions();
		}
		return fragment;
	}

	public void a(int id, p client, t failedListener) {
		clients.put(id, client);
		client.b();
	}
}
