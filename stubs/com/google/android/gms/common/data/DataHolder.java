// Stand-in for Google Play services' DataHolder (rows of a result), as places/i reads it from a
// parcel: its rows are kept as a list of Bundles.
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class DataHolder implements Parcelable {

	public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
		@Override
		public DataHolder createFromParcel(Parcel in) {
			int statusCode = in.readInt();
			List<Bundle> rows = in.createTypedArrayList(Bundle.CREATOR);
			return new DataHolder(statusCode, rows);
		}

		@Override
		public DataHolder[] newArray(int size) {
			return new DataHolder[size];
		}
	};

	private final int statusCode;
	private final List<Bundle> rows;

	public DataHolder(int statusCode, List<Bundle> rows) {
		this.statusCode = statusCode;
		this.rows = new ArrayList<Bundle>(rows);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(statusCode);
		dest.writeTypedList(rows);
	}
}
