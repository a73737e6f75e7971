/*
 * Encodes a Customer as a long id, then code, name and billing address strings, and decodes them
 * into a new Customer in that order. WeldSampleCodec nests it to write each Project's customer.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class PartRecordCodec extends AbstractSchema {
 
    public PartRecordCodec() {
        super(false,0);
    }
 
    protected void encode(Customer pm,ValueStream stream) {
        stream.writeLong(pm.getId());
        stream.writeString(pm.getCode());
        stream.writeString(pm.getName());
        stream.writeString(pm.getBillingAddress()); 
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((Customer)value,vs);
    }

    /**
     * The four reads mirror encode; the billing address comes last in both.
     */
    protected Customer decode(ValueStream vs) {
        Customer pm = new Customer();
        pm.setId(vs.readLong());
        pm.setCode(vs.readString());
        pm.setName(vs.readString());
        pm.setBillingAddress(vs.readString());
        return pm;
    }
}
