/*
 * Serializes a SurveySyncData as the max updated time, the project list through
 * AcceptanceGroupCodec, the employee list through ArtifactCodec, then the config object through
 * FlawListBinaryCodec. readProcedureGroup mirrors that order and casts the config to FilmCatalog,
 * so that codec must return one.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ProcedureGroupCodec extends AbstractSchema {
    public ProcedureGroupCodec(){
        super(false, 0);
    }

    protected void writeProcedureGroup(SurveySyncData aSurveySyncData, ValueStream ws){
        // Written first as a plain long, so readProcedureGroup must read it first too.
        ws.writeLong(aSurveySyncData.getMaxUpdatedTime());
        ws.writeList(aSurveySyncData.getProjects(), new AcceptanceGroupCodec());
        ws.writeList(aSurveySyncData.getEmployees(), new ArtifactCodec());
        ws.writeObject(new FlawListBinaryCodec(), aSurveySyncData.getConfig());
    }

    protected SurveySyncData readProcedureGroup(ValueStream rs){
        SurveySyncData sd = new SurveySyncData();
        sd.setMaxUpdatedTime(rs.readLong());
        sd.setProjects(rs.readList(new AcceptanceGroupCodec()));
        sd.setEmployees(rs.readList(new ArtifactCodec()));
        sd.setConfig((FilmCatalog)rs.readObject(new FlawListBinaryCodec()));
        return sd;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readProcedureGroup(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeProcedureGroup((SurveySyncData)obj, vs);
    }
}
