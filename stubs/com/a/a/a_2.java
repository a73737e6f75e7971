// Stand-in for an unidentified SDK's activity hooks (com.a.a.a, kept as a_2 because a package
// com.a.a.a also existed): MainActivity hands it its destroy and new intents; nothing follows.
package com.a.a;

import android.app.Activity;
import android.content.Intent;

public class a_2 {

	public static void a(Activity activity) {
	}

	public static void a(Activity activity, Intent intent) {
	}
}
