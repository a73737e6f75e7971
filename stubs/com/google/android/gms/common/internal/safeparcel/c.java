// Stand-in for Google Play services' SafeParcelWriter (obfuscated safeparcel.c). Each field is an
// int header (field id in the low 16 bits, 0xFFFF above it) and an int length, then the value;
// an object is a field with id 0x4F45 around its fields. safeparcel.a_2 reads this back.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class c {

	static final int OBJECT_HEADER = 0x4F45;

	private static int begin(Parcel dest, int id) {
		dest.writeInt(0xFFFF0000 | id);
		dest.writeInt(0);
		return dest.dataPosition();
	}

	/** beginObjectHeader: gives the start that a(Parcel,int) closes. */
	public static int a(Parcel dest) {
		return begin(dest, OBJECT_HEADER);
	}

	/** finishObjectHeader (and the end of any field begun here): writes the length. */
	public static void a(Parcel dest, int start) {
		int end = dest.dataPosition();
		dest.setDataPosition(start - 4);
		dest.writeInt(end - start);
		dest.setDataPosition(end);
	}

	/** writeParcelable */
	public static void a(Parcel dest, int id, Parcelable value, int flags, boolean writeNull) {
		if(value == null) {
			if(writeNull)
				a(dest, begin(dest, id));
			return;
		}
		int start = begin(dest, id);
		value.writeToParcel(dest, flags);
		a(dest, start);
	}

	/** writeInt */
	public static void a(Parcel dest, int id, int value) {
		int start = begin(dest, id);
		dest.writeInt(value);
		a(dest, start);
	}
}
