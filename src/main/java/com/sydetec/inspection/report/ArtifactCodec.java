package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

/**
 * Encodes a Project2 as id, code and name only. Reader and writer must keep this field order in
 * step.
 */
public class ArtifactCodec extends AbstractSchema {
    public ArtifactCodec(){
        super(false, 0);
    }

    protected void writeArtifact(Project2 aProject, ValueStream ws){
        ws.writeLong(aProject.getId());
        ws.writeString(aProject.getCode());
        ws.writeString(aProject.getName());
    }

    protected Project2 readArtifact(ValueStream rs){
        Project2 prj = new Project2();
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
        // Any object that isn't a Project2 fails the cast.
        writeArtifact((Project2)obj, vs);
    }
}
