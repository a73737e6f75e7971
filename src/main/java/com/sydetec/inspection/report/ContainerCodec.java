/*
 * Serializes a SurveySyncData as a fixed sequence: the max updated time, the project and employee
 * lists, then the catalog, safety plan and survey config objects. readValue and writeValue route
 * through the ProcedureGroupCodec hooks, so callers that use either entry point get the same
 * layout. ExtendedRecordCodec builds on this layout.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.ValueStream;

public class ContainerCodec extends ProcedureGroupCodec {
    @Override
    protected void writeProcedureGroup(SurveySyncData mainMsg, ValueStream stream) {
        stream.writeLong(mainMsg.getMaxUpdatedTime());
        stream.writeList(mainMsg.getProjects(), new OwnerCodec());
        stream.writeList(mainMsg.getEmployees(), new FlagCodec());
        stream.writeObject(new DetailCodec(), mainMsg.getConfig());
        stream.writeObject(new ItemListCodec(), mainMsg.getJsaLibs());
        stream.writeObject(new PairCodec(), mainMsg.getSurveyConfig());
    }

    @Override
    protected Object readValue(ValueStream stream) {
        return readProcedureGroup(stream);
    }
    
    @Override
    protected void writeValue(Object obj, ValueStream stream) {
        writeProcedureGroup((SurveySyncData)obj, stream);
    }

    @Override
    protected SurveySyncData readProcedureGroup(ValueStream stream) {
        SurveySyncData data = new SurveySyncData();
        data.setMaxUpdatedTime(stream.readLong());
        data.setProjects(stream.readList(new OwnerCodec()));
        data.setEmployees(stream.readList(new FlagCodec()));
        data.setConfig((FilmCatalog)stream.readObject(new DetailCodec()));
        data.setJsaLibs((JobSafetyPlan)stream.readObject(new ItemListCodec()));
        data.setSurveyConfig((SurveyConfig)stream.readObject(new PairCodec()));
        return data;
    }
}
