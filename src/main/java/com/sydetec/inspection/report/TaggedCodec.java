/*
 * Converts a MagneticParticleTesting record to and from a ValueStream. The layout is operator and
 * procedure reference, five method flags, current, technique and field strength, the inspection
 * date, surface status, the completion date, the accepted flag and remarks. encode and decode
 * share this order, and readValue and writeValue just cast and delegate. ItemCodec embeds this
 * codec as a report's first section.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class TaggedCodec extends AbstractSchema {
    public TaggedCodec() { super(false, 0); }
    protected void encode(MagneticParticleTesting mpt, ValueStream stream){
        stream.writeString(mpt.getOperator());
        stream.writeString(mpt.getProcedureRef());
        stream.writeBoolean(mpt.getAcYoke());
        stream.writeBoolean(mpt.getProdYoke());
        stream.writeBoolean(mpt.getCoil());
        stream.writeBoolean(mpt.getWetMethod());
        stream.writeBoolean(mpt.getDryMethod());
        stream.writeString(mpt.getCurrentAmps());
        stream.writeString(mpt.getTechnique());
        stream.writeString(mpt.getFieldStrength());
        // Both the inspection and completion dates must be non-null, because getTime is called on
        // each.
        stream.writeLong(mpt.getInspectionDate().getTime());
        stream.writeString(mpt.getSurfaceStatus());
        stream.writeLong(mpt.getCompletionDate().getTime());
        stream.writeBoolean(mpt.getAccepted());
        stream.writeString(mpt.getRemarks());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((MagneticParticleTesting)obj, stream); }
    /**
     * Dates come back as new Timestamps built from the stored milliseconds, so any precision below
     * a millisecond is lost.
     */
    protected MagneticParticleTesting decode(ValueStream stream){
        MagneticParticleTesting mpt = new MagneticParticleTesting();
        mpt.setOperator(stream.readString());
        mpt.setProcedureRef(stream.readString());
        mpt.setAcYoke(stream.readBoolean());
        mpt.setProdYoke(stream.readBoolean());
        mpt.setCoil(stream.readBoolean());
        mpt.setWetMethod(stream.readBoolean());
        mpt.setDryMethod(stream.readBoolean());
        mpt.setCurrentAmps(stream.readString());
        mpt.setTechnique(stream.readString());
        mpt.setFieldStrength(stream.readString());
        mpt.setInspectionDate(new Timestamp(stream.readLong()));
        mpt.setSurfaceStatus(stream.readString());
        mpt.setCompletionDate(new Timestamp(stream.readLong()));
        mpt.setAccepted(stream.readBoolean());
        mpt.setRemarks(stream.readString());
        return mpt;
    }
}
