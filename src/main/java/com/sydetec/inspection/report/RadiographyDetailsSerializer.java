/*
 * Writes a ProbeSetup's fourteen values to a ValueStream and reads them back into a new
 * ProbeSetup, hooked into AbstractSchema through writeValue and readValue. Most values are
 * strings. On the write side, the two doubles and the one int go through the nullable writers with
 * a default. The read side restores them with readDouble and readInt in the same positions.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class RadiographyDetailsSerializer extends AbstractSchema {

    public RadiographyDetailsSerializer() {
        super(false,0);
    }

    protected void writeFields(ProbeSetup s, ValueStream vs){
        vs.writeString(s.getInstrumentMake());
        vs.writeString(s.getModel());
        vs.writeString(s.getSerialNo());
        vs.writeNullableDouble(s.getProbeFrequency(), 0.0);
        vs.writeString(s.getSize());
        vs.writeString(s.getDegreeType());
        vs.writeString(s.getGain());
        vs.writeString(s.getRange());
        vs.writeString(s.getSurfaceTransfer());
        vs.writeString(s.getReferenceBlock());
        vs.writeNullableDouble(s.getCableLength(), 0.0);
        vs.writeString(s.getStandardBlock());
        vs.writeNullableInt(s.getCouplant(),0);
        vs.writeString(s.getLimitations());
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFields(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        // A non-ProbeSetup argument fails this cast with ClassCastException before anything is
        // written.
        writeFields((ProbeSetup)obj,vs);
    }

    // reads the fields in the same order writeFields writes them
    protected ProbeSetup readFields(ValueStream vs){
        // Positions must match writeFields exactly: probeFrequency is the fourth value,
        // cableLength the eleventh and couplant the thirteenth. Inserting a field in only one of
        // the two methods shifts every later read.
        ProbeSetup s = new ProbeSetup();
        s.setInstrumentMake(vs.readString());
        s.setModel(vs.readString());
        s.setSerialNo(vs.readString());
        s.setProbeFrequency(vs.readDouble());
        s.setSize(vs.readString());
        s.setDegreeType(vs.readString());
        s.setGain(vs.readString());
        s.setRange(vs.readString());
        s.setSurfaceTransfer(vs.readString());
        s.setReferenceBlock(vs.readString());
        s.setCableLength(vs.readDouble());
        s.setStandardBlock(vs.readString());
        s.setCouplant(vs.readInt());
        s.setLimitations(vs.readString());
        return s;
    }
}
