/*
 * Converts a MeterReading to and from a ValueStream, field by field. writeValue casts to
 * MeterReading and calls encode, and readValue calls decode, so the base schema only deals in
 * Object. Both dates travel as millisecond counts and are rebuilt as Timestamps. ProfileCodec
 * calls this codec three times per SurveyForm, once each for the instruct, rad and trainee
 * readings.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class AuditCodec extends AbstractSchema {
    public AuditCodec() { super(false, 0); }
    /**
     * Writes seven strings and two longs, with each date directly after the string it goes with.
     * Both dates must be non-null, or getTime throws NullPointerException.
     */
    protected void encode(MeterReading mc, ValueStream stream){
        stream.writeString(mc.getBadgeNo());
        stream.writeString(mc.getRmck());
        stream.writeString(mc.getDosimeter());
        stream.writeLong(mc.getDosimeterDate().getTime());
        stream.writeString(mc.getRatemeter());
        stream.writeLong(mc.getRatemeterDate().getTime());
        stream.writeString(mc.getReadingStart());
        stream.writeString(mc.getReadingFinish());
        stream.writeString(mc.getSurveyedByCode());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((MeterReading)obj, stream); }
    /**
     * Reads the fields back in exactly the order encode wrote them, so the two methods must change
     * together.
     */
    protected MeterReading decode(ValueStream stream){
        MeterReading mc = new MeterReading();
        mc.setBadgeNo(stream.readString());
        mc.setRmck(stream.readString());
        mc.setDosimeter(stream.readString());
        mc.setDosimeterDate(new Timestamp(stream.readLong()));
        mc.setRatemeter(stream.readString());
        mc.setRatemeterDate(new Timestamp(stream.readLong()));
        mc.setReadingStart(stream.readString());
        mc.setReadingFinish(stream.readString());
        mc.setSurveyedByCode(stream.readString());
        return mc;
    }
}
