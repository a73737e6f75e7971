// Stand-in for Google Play services' lifecycle fragment that keeps clients across an activity
// (obfuscated be): a(int) the client kept under an id, a(int,p,t) keep and connect one,
// a() and b(int,ConnectionResult) end a resolution (bi posts into it).
package com.google.android.gms.common.api;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;

public class be extends Fragment implements DialogInterface.OnCancelListener {

	private static final String TAG = "GmsSupportLoaderLifecycleFragment";

	private final SparseArray<p> clients = new SparseArray<p>();
	private final SparseArray<t> listeners = new SparseArray<t>();

	public static be a(FragmentActivity activity) {
		FragmentManager manager = activity.getSupportFragmentManager();
		be fragment = (be) manager.findFragmentByTag(TAG);
		if(fragment == null) {
			fragment = new be();
			manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
			manager.executePendingTransactions();
		}
		return fragment;
	}

	public p a(int id) {
		return clients.get(id);
	}

	public void a(int id, p client, t failedListener) {
		clients.put(id, client);
		listeners.put(id, failedListener);
		client.b();
	}

	/** The resolution could not start: the clients try again. */
	void a() {
		for(int n = 0; n < clients.size(); n++)
			clients.valueAt(n).b();
	}

	/** The failure is not resolvable: the client's listener hears of it. */
	void b(int id, ConnectionResult result) {
		t listener = listeners.get(id);
		if(listener != null)
			listener.a(result);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		a();
	}
}
