// Stand-in for Google Play services' PlacePhotoMetadataResult, with the members the project's
// places/i reads and writes: a (version), b (data), a() (status).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class PlacePhotoMetadataResult {

	final int a;
	final DataHolder b;
	private final Status status;

	PlacePhotoMetadataResult(int version, Status status, DataHolder data) {
		this.a = version;
		this.status = status;
		this.b = data;
	}

	public Status a() {
		return status;
	}
}
