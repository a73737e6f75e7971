/*
 * Encodes one Category as a long id followed by code, name and parent strings, and decodes it back
 * into a new Category in that order. FlawListBinaryCodec applies it to every list of a catalog.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FlawRecordBinaryCodec extends AbstractSchema {
 
    public FlawRecordBinaryCodec() {
        super(false,0);
    }
 
    protected void encode(Category cd,ValueStream stream) {
        stream.writeLong(cd.getId());
        stream.writeString(cd.getCode());
        stream.writeString(cd.getName());
        stream.writeString(cd.getParent()); 
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((Category)value,vs);
    }

    /**
     * The reads must mirror encode: the long id first, then code, name and parent.
     */
    protected Category decode(ValueStream vs) {
        Category cd = new Category();
        cd.setId(vs.readLong());
        cd.setCode(vs.readString());
        cd.setName(vs.readString());
        cd.setParent(vs.readString());
        return cd;
    }
}
