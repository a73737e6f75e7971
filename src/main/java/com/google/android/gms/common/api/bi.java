package com.google.android.gms.common.api;

import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;

class bi implements Runnable {

	final be a;
	private final int b;
	private final ConnectionResult c;

	public bi(be fragment,int requestCode,ConnectionResult connectionResult) {
		this.a = fragment;
		this.b = requestCode;
		this.c = connectionResult;
	}

	@Override
	public void run() {
		// Resolvable results start their own resolution; others fall through to the error path or
		// to a.b with the original request code.
		if(c.a()) {
			try {
				// The fragment's position plus one is shifted into the upper 16 bits, then 1 is
				// added; index 0 gives (1 << 16) + 1 = 65537.
				int newRequestCode = (a.getActivity().getSupportFragmentManager().getFragments().indexOf(a) + 1 << 16) + 1;
				c.a(a.getActivity(),newRequestCode);
			} catch(IntentSender.SendIntentException sendintentexception) {
				a.a();
			}
		} else if(com.google.android.gms.common.d.b(c.c()))
			com.google.android.gms.common.d.a(c.c(),a.getActivity(),a,2,a);
		else
			a.b(b,c);
	}

}
