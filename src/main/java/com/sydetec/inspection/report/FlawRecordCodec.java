/*
 * Encodes one Category as a long id followed by code, name and parent strings, and rebuilds a new
 * Category from them in that order. FlawListCodec uses it for every catalog list.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FlawRecordCodec extends AbstractSchema {
 
    public FlawRecordCodec() {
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
     * The field order must match encode exactly. A mismatch would, for example, read a code string
     * where the id's long is expected.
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
