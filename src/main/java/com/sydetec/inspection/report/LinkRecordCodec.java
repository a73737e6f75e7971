/*
 * Encodes an Employee as a long id then code and name strings, and decodes them into a new
 * Employee in that order. WeldReportCodec uses it for the employee list of SurveySyncData.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class LinkRecordCodec extends AbstractSchema {
 
    public LinkRecordCodec() {
        super(false,0);
    }
 
    protected void encode(Employee lr,ValueStream stream) {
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
        encode((Employee)value,vs);
    }

    /**
     * The reads follow encode's order (id, code, name), so both methods change together.
     */
    protected Employee decode(ValueStream vs) {
        Employee lr = new Employee();
        lr.setId(vs.readLong());
        lr.setCode(vs.readString());
        lr.setName(vs.readString());
        return lr;
    }
}
