/*
 * Implements ValueStream over one fixed-size ByteBuffer, whose own position serves both writing
 * and reading. Values are stored without type tags, so reads must mirror writes in order and kind.
 * Objects and list items go out as a one-byte presence flag followed by the schema-written body,
 * and readObject consumes the same flag. writeObject and writeList run as WriteTask subclasses
 * that mark the buffer, then reset it on overflow; the marking flag keeps nested tasks from moving
 * that mark.
 */
package com.sydetec.serial;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.sql.Timestamp;
import java.util.ArrayList;

public class ByteBufferStream implements ValueStream {
	/**
	 * Set while a write task runs, so that nested write tasks do not mark or reset the buffer again.
	 */
	boolean marking = false;

	/**
	 * Shared with WriteTask and ListWriter, which write to it and mark or reset it directly.
	 */
	final ByteBuffer buffer;

	ByteBufferStream(ByteBuffer buffer) {
		super();
		this.buffer = buffer;
	}

	/**
	 * A null value is a single 0 byte; otherwise a 1 byte is followed by AbstractSchema.write,
	 * which writes into this same stream because it is passed in. Every Schema given here must
	 * extend AbstractSchema or the cast fails.
	 */
	final <X> void writeOptional(Schema<X> sch, X v) {
		if (v == null) {
			writeBoolean(false);
		} else {
			writeBoolean(true);
			@SuppressWarnings("unchecked")
			AbstractSchema<X> sch2 = (AbstractSchema<X>) sch; 
			sch2.write(v, this);
		}
	}


	/**
	 * get returns a signed byte, so adding 256 maps -1 to 255 and keeps the result in 0..255.
	 */
	public int readUnsignedByte() {
		int ch1 = buffer.get();
		if (ch1 < 0)
			ch1 = 256 + ch1;
		return ch1;
	}

	/**
	 * Reads an int count, then that many flagged items. Null items are dropped, so the result can
	 * be shorter than the count: count 3 with a null middle item gives 2 elements.
	 */
	public <X> ArrayList<X> readList(Schema<X> itemSchema) {
		ArrayList<X> retVal = new ArrayList<X>();
		int size = buffer.getInt();
		for (int i = 0; i < size; i++) {
			X val = readObject(itemSchema);
			if (val == null) {
				// nullable items, appear as gaps in list
			} else {
				retVal.add(val);
			}
		}
		return retVal;
	}

	public void writeDouble(double v) {
		buffer.putDouble(v);
	}

	public void writeByte(int v) {
		buffer.put((byte) v);
	}

	public void writeLong(long v) {
		buffer.putLong(v);
	}

	/**
	 * Close failures are ignored. Any other Throwable, including a checked IOException, is
	 * rethrown unchanged through rethrow.
	 */
	public void writeToFile(File file) {
		try {
			FileOutputStream ostream = new FileOutputStream(file);
			try {
				writeTo(ostream);
			} finally {
				try {
					ostream.flush();
					ostream.close();
				} catch (Throwable e1) {
				}
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void writeTo(OutputStream ostream) {
		try {
			// Writes from the array start up to the current position, which is everything written
			// since creation or the last rewind.
			ostream.write(buffer.array(), 0, buffer.position());
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Null is stored as defVal, so a reader cannot tell null from the default.
	 */
	public void writeNullableDouble(Double v, double defVal) {
		double val = (v == null) ? defVal : v.doubleValue();
		writeDouble(val);
	}

	public void writeNullableInt(Integer v, int defVal) {
		int val = (v == null) ? defVal : v.intValue();
		writeInt(val);
	}

	public void writeNullableLong(Long v, long defVal) {
		long val = (v == null) ? defVal : v.longValue();
		writeLong(val);
	}

	public void writeString(String sv) {

		Charset cs = Charset.forName("UTF-8");
		String s = (sv == null) ? "" : sv;
		byte[] bs = s.getBytes(cs);
		// the length is written as one unsigned byte, so longer strings are cut
		if (bs.length > 255) {
			// Keeps at most 128 characters and at most half the string, then retries until the
			// bytes fit, e.g. 300 ASCII characters become 128 characters and 128 bytes.
			writeString(s.substring(0, Math.min(128, s.length() / 2)));
		} else {
			writeByte(bs.length);
			buffer.put(bs);
		}
	}

	public void writeTimestamp(Timestamp ts) {
		// Zero stands for null; readTimestamp turns 0 back into null, so a time of exactly epoch
		// zero also reads as null.
		if (ts == null) {
			buffer.putLong(0);
		} else {
			buffer.putLong(ts.getTime());
		}
	}

	public void writeBoolean(boolean b) {
		writeByte((b) ? 1 : 0);
	}

	/**
	 * False means the value did not fit and the buffer position is back where it was before the
	 * call.
	 */
	public <X> boolean writeObject(Schema<X> sch, X obj) {
		return new ObjectWriter(this, sch, obj).attempt(); 
	}


	public <X> boolean writeList(ArrayList<X> items, Schema<X> itemSchema) {
		return new ListWriter(this, items, itemSchema).attempt(); 
	}

	public <X> X readObject(Schema<X> sch) {
		X retVal;
		// An exhausted stream yields null without reading a flag byte.
		if (remaining() == 0) {
			retVal = null;
		} else {
			boolean notNull = readBoolean();
			if (notNull) {
				@SuppressWarnings("unchecked")
				AbstractSchema<X> sch2 = (AbstractSchema<X>) sch; 
				retVal = sch2.read(this);
			} else {
				retVal = null;
			}
		}
		return retVal;
	}

	public String readString() {
		// The length is one unsigned byte, so at most 255 bytes follow.
		int sizeByte = readUnsignedByte();
		if (sizeByte > 1024)
			throw new RuntimeException("Size of string is too large : " + sizeByte);
		byte[] bs = new byte[sizeByte];
		buffer.get(bs);
		Charset cs = Charset.forName("UTF-8");
		return new String(bs, cs);
	}

	public void writeInt(int v) {
		buffer.putInt(v);
	}

	public Timestamp readTimestamp() {
		long time = buffer.getLong();
		return (time == 0) ? null : new Timestamp(time);
	}

	public boolean readBoolean() {
		byte byteVal = (byte) readUnsignedByte();
		// Any nonzero byte reads as true.
		boolean retValue = (byteVal != 0);
		return retValue;
	}

	public int readInt() {
		return buffer.getInt();
	}

	public long readLong() {
		return buffer.getLong();
	}

	public int remaining() {
		return buffer.remaining();
	}

	public boolean hasRemaining() {
		return buffer.hasRemaining();
	}

	public boolean hasData() {
		return buffer.position() > 0;
	}

	public void rewind() {
		// Clearing marking lets the next write task set its own mark; Buffer.rewind also discards
		// the old mark.
		marking = false;
		buffer.rewind();
	}

	public double readDouble() {
		return buffer.getDouble();
	}
	// =============================================================

    @SuppressWarnings({ "unchecked", "hiding" })
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown as is without being
        // declared; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T)e;
    }

}
