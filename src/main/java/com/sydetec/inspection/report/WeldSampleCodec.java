/*
 * Encodes a Project as id, code, name and the onshore flag, then its Customer as a nested object
 * through PartRecordCodec. decode reads the same sequence into a new Project. WeldReportCodec
 * applies it to every project in SurveySyncData.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class WeldSampleCodec extends AbstractSchema {
 
    public WeldSampleCodec() {
        super(false,0);
    }
 
    protected void encode(Project pi,ValueStream stream) {
        stream.writeLong(pi.getId());
        stream.writeString(pi.getCode());
        stream.writeString(pi.getName());
        stream.writeBoolean(pi.getOnshore());
        stream.writeObject(new PartRecordCodec(),pi.getCustomer()); 
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((Project)value,vs);
    }

    protected Project decode(ValueStream vs) {
        Project pm = new Project();
        pm.setId(vs.readLong());
        pm.setCode(vs.readString());
        pm.setName(vs.readString());
        pm.setOnshore(vs.readBoolean());
        // The customer comes last here, as in encode, and PartRecordCodec consumes its four
        // fields. The cast matches the Customer type that codec's decode builds.
        pm.setCustomer((Customer)vs.readObject(new PartRecordCodec()));
        return pm;
    }
}
