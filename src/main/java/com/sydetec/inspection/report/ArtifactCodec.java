package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

/**
 * Encodes a Employee as id, code and name only. Reader and writer must keep this field order in
 * step.
 */
public class ArtifactCodec extends AbstractSchema {
    public ArtifactCodec(){
        super(false, 0);
    }

    protected void writeArtifact(Employee aProject, ValueStream ws){
        ws.writeLong(aProject.getId());
        ws.writeString(aProject.getCode());
        ws.writeString(aProject.getName());
    }

    protected Employee readArtifact(ValueStream rs){
        Employee prj = new Employee();
        prj.setId(rs.readLong());
        prj.setCode(rs.readString());
        prj.setName(rs.readString());
        return prj;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readArtifact(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        // Any object that isn't a Employee fails the cast.
        writeArtifact((Employee)obj, vs);
    }
}
