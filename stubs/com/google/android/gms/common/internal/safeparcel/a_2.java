// Stand-in for Google Play services' SafeParcelReader (obfuscated safeparcel.a, kept as a_2
// because a package of that name also existed): reads what safeparcel.c writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 {

	/** readHeader */
	public static int a(Parcel in) {
		return in.readInt();
	}

	/** getFieldId */
	public static int a(int header) {
		return header & 0xFFFF;
	}

	private static int size(Parcel in, int header) {
		if((header & 0xFFFF0000) == 0xFFFF0000)
			return in.readInt();
		return header >>> 16;
	}

	/** validateObjectHeader: gives the end of the object. */
	public static int b(Parcel in) {
		int header = a(in);
		int size = size(in, header);
		int start = in.dataPosition();
		if(a(header) != c.OBJECT_HEADER)
			throw new b("Expected object header. Got 0x" + Integer.toHexString(header), in);
		int end = start + size;
		if(end < start || end > in.dataSize())
			throw new b("Size read is invalid start=" + start + " end=" + end, in);
		return end;
	}

	/** createParcelable */
	public static <T> T a(Parcel in, int header, Parcelable.Creator<T> creator) {
		int size = size(in, header);
		int start = in.dataPosition();
		if(size == 0)
			return null;
		T value = creator.createFromParcel(in);
		in.setDataPosition(start + size);
		return value;
	}

	/** readInt */
	public static int f(Parcel in, int header) {
		int size = size(in, header);
		if(size != 4)
			throw new b("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")", in);
		return in.readInt();
	}

	/** skipUnknownField */
	public static void b(Parcel in, int header) {
		int size = size(in, header);
		in.setDataPosition(in.dataPosition() + size);
	}
}
