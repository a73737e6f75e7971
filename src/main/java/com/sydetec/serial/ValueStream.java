/*
 * Declares paired read and write operations for numbers, strings, timestamps, schema-described
 * objects and lists, plus queries on the whole stream. A reader must call the read methods in the
 * same order and of the same kinds as the writer used.
 */
package com.sydetec.serial;

import java.io.File;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;

public interface ValueStream
{
    public <X> ArrayList<X> readList(Schema<X> itemSchema);

    public void writeDouble(double v);

    public void writeLong(long v);

    public void writeToFile(File file);

    public void writeTo(OutputStream ostream);

    /**
     * Null is written as defVal, so it reads back as that default.
     */
    public void writeNullableDouble(Double v, double defVal);

    public void writeNullableInt(Integer v, int defVal);

    public void writeNullableLong(Long v, long defVal);

    public void writeString(String sv);

    public void writeTimestamp(Timestamp ts);

    public void writeBoolean(boolean b);

    /**
     * In ByteBufferStream, false means the value did not fit and the stream was left as it was
     * before the call.
     */
    public <X> boolean writeObject(Schema<X> sch, X obj);

    public <X> boolean writeList(ArrayList<X> items, Schema<X> itemSchema);

    public <X> X readObject(Schema<X> sch);

    public String readString();

    public void writeInt(int v);

    public Timestamp readTimestamp();

    public boolean readBoolean();

    public int readInt();

    public long readLong();

    /* =========================== methods pertaining to whole stream */

    public int remaining();

    public boolean hasRemaining();

    /**
     * True once the position has moved past zero.
     */
    public boolean hasData();

    public void rewind();

    public double readDouble();
}
