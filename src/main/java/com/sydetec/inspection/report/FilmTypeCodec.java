/*
 * Writes a PpeRequirement as five strings, name, PPE, equipment, permit and type, and readFilmType
 * restores them into a new PpeRequirement in the same order. FilmRecordBundleCodec and
 * WorkOrderCodec use it for PPE lists.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FilmTypeCodec extends AbstractSchema {
    public FilmTypeCodec(){
        super(false, 0);
    }

    protected void writeFilmType(PpeRequirement aPpeRequirement, ValueStream ws){
        ws.writeString(aPpeRequirement.getName());
        ws.writeString(aPpeRequirement.getPpe());
        ws.writeString(aPpeRequirement.getEquipment());
        ws.writeString(aPpeRequirement.getPermit());
        ws.writeString(aPpeRequirement.getType());
    }

    protected PpeRequirement readFilmType(ValueStream rs){
        PpeRequirement property = new PpeRequirement();
        property.setName(rs.readString());
        property.setPpe(rs.readString());
        property.setEquipment(rs.readString());
        property.setPermit(rs.readString());
        property.setType(rs.readString());
        return property;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFilmType(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        // Any object that isn't a PpeRequirement fails the cast here, so a list written with this
        // codec must hold only PpeRequirement values.
        writeFilmType((PpeRequirement)obj, vs);
    }

}
