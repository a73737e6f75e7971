// Stand-in for Google Play services' Status (a result's status code and message), as the
// project's places/i and places/j read it from a parcel.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {

	public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
		@Override
		public Status createFromParcel(Parcel in) {
			return new Status(in.readInt(), in.readString());
		}

		@Override
		public Status[] newArray(int size) {
			return new Status[size];
		}
	};

	private final int statusCode;
	private final String message;

	public Status(int statusCode, String message) {
		this.statusCode = statusCode;
		this.message = message;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(statusCode);
		dest.writeString(message);
	}
}
