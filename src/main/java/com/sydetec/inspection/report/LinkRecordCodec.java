package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

/**
 * Stream layout for an Employee: id as a long, then code and name. There is no fourth field,
 * unlike the Category and Customer codecs.
 */
public class LinkRecordCodec extends AbstractSchema {
 
    public LinkRecordCodec() {
        super(false,0);
    }
 
    /**
     * decode must read in this exact order.
     */
    protected void encode(Project2 lr,ValueStream stream) {
        stream.writeLong(lr.getId());
        stream.writeString(lr.getCode());
        stream.writeString(lr.getName()); 
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((Project2)value,vs);
    }

    protected Project2 decode(ValueStream vs) {
        Project2 lr = new Project2();
        lr.setId(vs.readLong());
        lr.setCode(vs.readString());
        lr.setName(vs.readString());
        return lr;
    }
}
