/*
 * Writes the same four SurveySyncData parts in the same order as ProcedureGroupCodec, then appends
 * the jsaLibs JobSafetyPlan through FilmRecordBundleCodec. The Item codecs used for projects,
 * employees and config add nothing to their parents, so the leading parts match
 * ProcedureGroupCodec's layout and the streams differ only by that trailing object.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.ValueStream;

public class ProcedureGroupItemCodec extends ProcedureGroupCodec {
    @Override
    protected void writeProcedureGroup(SurveySyncData aSurveySyncData, ValueStream ws){
        ws.writeLong(aSurveySyncData.getMaxUpdatedTime());
        ws.writeList(aSurveySyncData.getProjects(), new AcceptanceGroupItemCodec());
        ws.writeList(aSurveySyncData.getEmployees(), new ArtifactItemCodec());
        ws.writeObject(new ProcedureItemCodec(), aSurveySyncData.getConfig());
        ws.writeObject(new FilmRecordBundleCodec(), aSurveySyncData.getJsaLibs());
    }

    @Override
    protected SurveySyncData readProcedureGroup(ValueStream rs){
        SurveySyncData sd = new SurveySyncData();
        sd.setMaxUpdatedTime(rs.readLong());
        sd.setProjects(rs.readList(new AcceptanceGroupItemCodec()));
        sd.setEmployees(rs.readList(new ArtifactItemCodec()));
        sd.setConfig((FilmCatalog)rs.readObject(new ProcedureItemCodec()));
        // Read last because it is written last; the cast requires FilmRecordBundleCodec to return
        // a JobSafetyPlan.
        sd.setJsaLibs((JobSafetyPlan)rs.readObject(new FilmRecordBundleCodec()));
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
