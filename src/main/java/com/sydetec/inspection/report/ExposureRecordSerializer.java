/*
 * Converts a SurveySummary to and from a ValueStream for the AbstractSchema framework. writeValue
 * casts the object and passes it to writeFields, and readValue delegates to readFields. The two
 * methods mirror each other value for value. The three amount entries are nested objects, each
 * handled by a newly created AmountCodec.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ExposureRecordSerializer extends AbstractSchema {

    public ExposureRecordSerializer() {
        super(false,0);
    }

    /**
     * Changing the order or type of any call here breaks reading of streams already written,
     * unless readFields changes the same way.
     */
    protected void writeFields(SurveySummary s, ValueStream vs){
        vs.writeDouble(s.getStartReading());
        vs.writeDouble(s.getEndReading());
        vs.writeString(s.getShiftStart());
        vs.writeString(s.getShiftEnd());
        vs.writeBoolean(s.getSignedOff());
        vs.writeDouble(s.getTotal());
        vs.writeObject(new AmountCodec(), s.getAmountA());
        vs.writeObject(new AmountCodec(), s.getAmountB());
        vs.writeObject(new AmountCodec(), s.getAmountC());
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFields(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        // Any object that is not a SurveySummary fails this cast with ClassCastException before
        // anything is written.
        writeFields((SurveySummary)obj,vs);
    }

    // reads the fields in the same order writeFields writes them
    protected SurveySummary readFields(ValueStream vs){
        SurveySummary s = new SurveySummary();
        s.setStartReading(vs.readDouble());
        s.setEndReading(vs.readDouble());
        s.setShiftStart(vs.readString());
        s.setShiftEnd(vs.readString());
        s.setSignedOff(vs.readBoolean());
        s.setTotal(vs.readDouble());
        s.setAmountA((Inspector)vs.readObject(new AmountCodec()));
        s.setAmountB((Inspector)vs.readObject(new AmountCodec()));
        s.setAmountC((Inspector)vs.readObject(new AmountCodec()));
        return s;
    }
}
