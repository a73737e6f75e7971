// Stand-in for Google Play services' BitmapTeleporter (a bitmap passed in a parcel), as places/j
// reads it.
package com.google.android.gms.common.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public final class BitmapTeleporter implements Parcelable {

	public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new Parcelable.Creator<BitmapTeleporter>() {
		@Override
		public BitmapTeleporter createFromParcel(Parcel in) {
			return new BitmapTeleporter(Bitmap.CREATOR.createFromParcel(in));
		}

		@Override
		public BitmapTeleporter[] newArray(int size) {
			return new BitmapTeleporter[size];
		}
	};

	private final Bitmap bitmap;

	public BitmapTeleporter(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		bitmap.writeToParcel(dest, flags);
	}
}
