/*
 * Converts a FinalSurfaceInfo to and from a ValueStream, mixing doubles, strings, a boolean and
 * three nested Inspector objects. encode and decode list the thirteen fields in the same order,
 * and readValue and writeValue just cast and delegate. ItemCodec embeds this codec as the last
 * section of a report.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class PriceCodec extends AbstractSchema {
    public PriceCodec() { super(false, 0); }
    /**
     * Layout: low and high temperature, surface condition, procedure number, finished flag,
     * thickness, the hardness, roughness and surface test objects (each via AmountCodec), reading,
     * remarks, check number and reference. The three nested objects sit between thickness and
     * reading, so any field inserted earlier shifts where they are read from.
     */
    protected void encode(FinalSurfaceInfo si, ValueStream stream){
        stream.writeDouble(si.getTemperatureLow());
        stream.writeDouble(si.getTemperatureHigh());
        stream.writeString(si.getSurfaceCondition());
        stream.writeString(si.getProcedureNo());
        stream.writeBoolean(si.getSurfaceFinished());
        stream.writeDouble(si.getThickness());
        stream.writeObject(new AmountCodec(), si.getHardnessTests());
        stream.writeObject(new AmountCodec(), si.getRoughnessTests());
        stream.writeObject(new AmountCodec(), si.getSurfaceTests());
        stream.writeDouble(si.getReading());
        stream.writeString(si.getRemarks());
        stream.writeString(si.getCheckNo());
        stream.writeString(si.getReference());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((FinalSurfaceInfo)obj, stream); }
    /**
     * Each nested read is cast to Inspector, which relies on AmountCodec's decode returning that
     * type.
     */
    protected FinalSurfaceInfo decode(ValueStream stream){
        FinalSurfaceInfo si = new FinalSurfaceInfo();
        si.setTemperatureLow(stream.readDouble());
        si.setTemperatureHigh(stream.readDouble());
        si.setSurfaceCondition(stream.readString());
        si.setProcedureNo(stream.readString());
        si.setSurfaceFinished(stream.readBoolean());
        si.setThickness(stream.readDouble());
        si.setHardnessTests((Inspector)stream.readObject(new AmountCodec()));
        si.setRoughnessTests((Inspector)stream.readObject(new AmountCodec()));
        si.setSurfaceTests((Inspector)stream.readObject(new AmountCodec()));
        si.setReading(stream.readDouble());
        si.setRemarks(stream.readString());
        si.setCheckNo(stream.readString());
        si.setReference(stream.readString());
        return si;
    }
}
