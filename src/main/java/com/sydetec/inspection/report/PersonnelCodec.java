/*
 * Encodes an Inspector as two strings, name then signature, and reads them back into a new
 * Inspector. ReportBundleCodec uses it for the radiographer, for each assistant and for the client
 * representative.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class PersonnelCodec extends AbstractSchema {
 
    public PersonnelCodec() {
        super(false,0);
    }
 
    protected void encode(Inspector in,ValueStream stream) {
        stream.writeString(in.getName());
        stream.writeString(in.getSignature()); 
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((Inspector)value,vs);
    }

    protected Inspector decode(ValueStream vs) {
        Inspector in = new Inspector();
        in.setName(vs.readString());
        in.setSignature(vs.readString());
        return in;
    }
}
