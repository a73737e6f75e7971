package com.sydetec.inspection.report;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

/**
 * Serializes a Meter as make, serial number and calibration date (as milliseconds); SummaryCodec
 * uses it twice per ExposureLog for the primary and secondary meters.
 */
public class StampCodec extends AbstractSchema {
    public StampCodec() { super(false, 0);}
    protected void encode(Meter m, ValueStream stream){
        stream.writeString(m.getMeterMake());
        stream.writeString(m.getMeterSerialNo());
        // The calibration date must be non-null, since getTime is called on it.
        stream.writeLong(m.getCalliberationDate().getTime());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); } 
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((Meter)obj, stream); } 
    protected Meter decode(ValueStream stream){
        Meter m = new Meter();
        m.setMeterMake(stream.readString());
        m.setMeterSerialNo(stream.readString());
        m.setCalliberationDate(new Timestamp(stream.readLong()));
        return m;
    }
}
