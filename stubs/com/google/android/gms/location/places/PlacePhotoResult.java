// Stand-in for Google Play services' PlacePhotoResult, with the members the project's places/j
// reads and writes: a (version), b (bitmap), a() (status).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

public class PlacePhotoResult {

	final int a;
	final BitmapTeleporter b;
	private final Status status;

	PlacePhotoResult(int version, Status status, BitmapTeleporter bitmap) {
		this.a = version;
		this.status = status;
		this.b = bitmap;
	}

	public Status a() {
		return status;
	}
}
