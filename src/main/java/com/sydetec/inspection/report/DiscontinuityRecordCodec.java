/*
 * Turns a DiscontinuityRecord into six strings on a ValueStream and reads them back in the same
 * order. AbstractSchema's writeValue and readValue hooks forward to encode and decode, with a cast
 * on the write side.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class DiscontinuityRecordCodec extends AbstractSchema {
 
    public DiscontinuityRecordCodec() {
        super(false,0);
    }
 
    /**
     * The write order is the format. decode must read the same six strings in the same sequence,
     * so adding or moving a field means changing both methods together.
     */
    protected void encode(DiscontinuityRecord flr,ValueStream stream) {
        stream.writeString(flr.getWeldNo());
        stream.writeString(flr.getDiscontinuity());
        stream.writeString(flr.getSize());
        stream.writeString(flr.getStatus());
        stream.writeString(flr.getArtifact());
        stream.writeString(flr.getRemarks());
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((DiscontinuityRecord)value,vs);
    }

    /**
     * Each readString takes the next string from the stream, so these setters must keep encode's
     * order or values land in the wrong fields.
     */
    protected DiscontinuityRecord decode(ValueStream vs) {
        DiscontinuityRecord flr = new DiscontinuityRecord();
        flr.setWeldNo(vs.readString());
        flr.setDiscontinuity(vs.readString());
        flr.setSize(vs.readString());
        flr.setStatus(vs.readString());
        flr.setArtifact(vs.readString());
        flr.setRemarks(vs.readString());
        return flr;
    }
}
