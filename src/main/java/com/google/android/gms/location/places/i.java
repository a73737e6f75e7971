package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Reads and writes PlacePhotoMetadataResult as numbered fields: 1 is the status, 2 the data
 * holder, 1000 the version.
 */
public class i implements Parcelable.Creator {

	/**
	 * Writes a field header first and closes it with the recorded start, so the reader can find
	 * where this object ends.
	 */
	static void a(PlacePhotoMetadataResult result,Parcel dest,int flags) {
		int start = com.google.android.gms.common.internal.safeparcel.c.a(dest);
		com.google.android.gms.common.internal.safeparcel.c.a(dest,1,result.a(),flags,false);
		com.google.android.gms.common.internal.safeparcel.c.a(dest,1000,result.a);
		com.google.android.gms.common.internal.safeparcel.c.a(dest,2,result.b,flags,false);
		com.google.android.gms.common.internal.safeparcel.c.a(dest,start);
	}

	/**
	 * Fields may come in any order, and unknown ids are skipped. Absent fields stay null, or
	 * version 0.
	 */
	public PlacePhotoMetadataResult a(Parcel in) {
		DataHolder dataHolder = null;
		int end = com.google.android.gms.common.internal.safeparcel.a_2.b(in);
		int version = 0;
		Status status = null;
		while(in.dataPosition() < end) {
			int header = com.google.android.gms.common.internal.safeparcel.a_2.a(in);
			switch(com.google.android.gms.common.internal.safeparcel.a_2.a(header)) {
			case 1:
				status=com.google.android.gms.common.internal.safeparcel.a_2.a(in,header,Status.CREATOR);
				break;
			case 2:
				dataHolder=com.google.android.gms.common.internal.safeparcel.a_2.a(in,header,DataHolder.CREATOR);
				break;
			case 1000:
				version=com.google.android.gms.common.internal.safeparcel.a_2.f(in,header);
				break;
			default:
				com.google.android.gms.common.internal.safeparcel.a_2.b(in,header);
			}
		}
		// The position must land exactly on the end offset; anything else is reported as an
		// overread.
		if(in.dataPosition() != end)
			throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + end, in);
		else
			return new PlacePhotoMetadataResult(version,status,dataHolder);
	}

	public PlacePhotoMetadataResult[] a(int size) {
		return new PlacePhotoMetadataResult[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return a(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return a(size);
	}

}
