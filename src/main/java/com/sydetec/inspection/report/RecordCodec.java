/*
 * Writes a SurveySyncData with the same six-part outline as ContainerCodec, but uses a different
 * codec at every position. Projects use NameCodec, employees use ArtifactVariantCodec, the config
 * uses LookupItemCodec, the safety plan uses ListCodec and the survey config uses TagCodec. Since
 * TagCodec carries only the yellow-type list, a SurveyConfig that passes through this codec loses
 * its radiation survey types.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.ValueStream;

public class RecordCodec extends ProcedureGroupCodec {
    @Override
    protected void writeProcedureGroup(SurveySyncData mainMsg, ValueStream stream) {
        stream.writeLong(mainMsg.getMaxUpdatedTime());
        stream.writeList(mainMsg.getProjects(), new NameCodec());
        stream.writeList(mainMsg.getEmployees(), new ArtifactVariantCodec());
        stream.writeObject(new LookupItemCodec(), mainMsg.getConfig());
        stream.writeObject(new ListCodec(), mainMsg.getJsaLibs());
        stream.writeObject(new TagCodec(), mainMsg.getSurveyConfig());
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
        data.setProjects(stream.readList(new NameCodec()));
        data.setEmployees(stream.readList(new ArtifactVariantCodec()));
        data.setConfig((FilmCatalog)stream.readObject(new LookupItemCodec()));
        data.setJsaLibs((JobSafetyPlan)stream.readObject(new ListCodec()));
        data.setSurveyConfig((SurveyConfig)stream.readObject(new TagCodec()));
        return data;
    }
}
