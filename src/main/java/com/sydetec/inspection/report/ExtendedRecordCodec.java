/*
 * Extends ContainerCodec's SurveySyncData layout by one trailing object: the TechniqueList held in
 * mpConfig, written with SingleCodec. The first six fields are the same as in the parent, in the
 * same order. The reader consumes one more object after those six, so data written by
 * ContainerCodec is not meant for this reader, and the reverse holds too.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.ValueStream;

public class ExtendedRecordCodec extends ContainerCodec {
    @Override
    protected void writeProcedureGroup(SurveySyncData mainMsg, ValueStream stream) {
        stream.writeLong(mainMsg.getMaxUpdatedTime());
        stream.writeList(mainMsg.getProjects(), new OwnerCodec());
        stream.writeList(mainMsg.getEmployees(), new FlagCodec());
        stream.writeObject(new DetailCodec(), mainMsg.getConfig());
        stream.writeObject(new ItemListCodec(), mainMsg.getJsaLibs());
        stream.writeObject(new PairCodec(), mainMsg.getSurveyConfig());
        // Added after the survey config, so the shared prefix stays in the parent's order.
        stream.writeObject(new SingleCodec(), mainMsg.getMpConfig());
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
        // Read last, matching its place in writeProcedureGroup.
        data.setMpConfig((TechniqueList)stream.readObject(new SingleCodec()));
        return data;
    }
}
