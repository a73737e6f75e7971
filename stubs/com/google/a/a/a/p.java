// Stand-in for an analytics SDK's activity tracker (com.google.a.a.a.p, EasyTracker-like): the
// service it reported to is gone, so starts and stops of activities are only counted here.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;

public class p {

	private static Tracker tracker;

	public static synchronized Tracker a(Context context) {
		if(tracker == null)
			tracker = new Tracker();
		return tracker;
	}

	public static class Tracker {

		private int started;

		/** activityStart */
		public synchronized void a(Activity activity) {
			started++;
		}

		/** activityStop */
		public synchronized void b(Activity activity) {
			if(started > 0)
				started--;
		}
	}
}
