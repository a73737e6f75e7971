/*
 * Converts a PenetrantTesting record to and from a ValueStream. encode and decode walk the same
 * thirteen fields in the same order, and readValue and writeValue delegate to them. The three
 * dates travel as millisecond counts and come back as new Timestamps, so precision below a
 * millisecond does not survive. ItemCodec embeds this codec for a report's penetrant section.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class CounterCodec extends AbstractSchema {
    public CounterCodec() { super(false, 0); }
    /**
     * Layout is two booleans, then three groups of make, batch and expiry date for penetrant,
     * cleaner and developer, then two ints. All three expiry dates must be non-null, because
     * getTime is called on each one.
     */
    protected void encode(PenetrantTesting pt, ValueStream stream){
        stream.writeBoolean(pt.getVisible());
        stream.writeBoolean(pt.getFluorescent());
        stream.writeString(pt.getPenetrantMake());
        stream.writeString(pt.getPenetrantBatch());
        stream.writeLong(pt.getPenetrantExpDate().getTime());
        stream.writeString(pt.getCleanerMake());
        stream.writeString(pt.getCleanerBatch());
        stream.writeLong(pt.getCleanerExpDate().getTime());
        stream.writeString(pt.getDeveloperMake());
        stream.writeString(pt.getDeveloperBatch());
        stream.writeLong(pt.getDeveloperExpDate().getTime());
        stream.writeInt(pt.getPenetrantTime());
        stream.writeInt(pt.getDeveloperTime());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((PenetrantTesting)obj, stream); }
    /**
     * Mirrors encode exactly; reordering a read here without the matching write would misplace
     * every later field.
     */
    protected PenetrantTesting decode(ValueStream stream){
        PenetrantTesting pt = new PenetrantTesting();
        pt.setVisible(stream.readBoolean());
        pt.setFluorescent(stream.readBoolean());
        pt.setPenetrantMake(stream.readString());
        pt.setPenetrantBatch(stream.readString());
        pt.setPenetrantExpDate(new Timestamp(stream.readLong()));
        pt.setCleanerMake(stream.readString());
        pt.setCleanerBatch(stream.readString());
        pt.setCleanerExpDate(new Timestamp(stream.readLong()));
        pt.setDeveloperMake(stream.readString());
        pt.setDeveloperBatch(stream.readString());
        pt.setDeveloperExpDate(new Timestamp(stream.readLong()));
        pt.setPenetrantTime(stream.readInt());
        pt.setDeveloperTime(stream.readInt());
        return pt;
    }
}
