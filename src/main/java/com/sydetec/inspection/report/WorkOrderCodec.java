/*
 * Serializes a JobSafetyAnalysis: JSA number, date as a long, project and job location, then the
 * technician, assistant list and client representative through StatusDetailCodec, and finally job
 * step, PPE and observation lists through the same codecs FilmRecordBundleCodec uses, in the same
 * order. readWorkOrder mirrors every step and casts the single inspector objects back to
 * Inspector.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;
import java.sql.Timestamp;

public class WorkOrderCodec extends AbstractSchema {
    public WorkOrderCodec(){
        super(false, 0);
    }

    protected void writeWorkOrder(JobSafetyAnalysis aJobSafetyAnalysis, ValueStream ws){
        ws.writeString(aJobSafetyAnalysis.getJsaNo());
        // getTime turns the date into epoch milliseconds, so a date must be set before writing.
        ws.writeLong(aJobSafetyAnalysis.getDate().getTime());
        ws.writeString(aJobSafetyAnalysis.getProject());
        ws.writeString(aJobSafetyAnalysis.getJobLoc());
        ws.writeObject(new StatusDetailCodec(), aJobSafetyAnalysis.getTechnician());
        ws.writeList(aJobSafetyAnalysis.getAssistant(), new StatusDetailCodec());
        ws.writeObject(new StatusDetailCodec(), aJobSafetyAnalysis.getClientRepresentative());
        ws.writeList(aJobSafetyAnalysis.getJobSteps(), new FilmDeliveryCodec());
        ws.writeList(aJobSafetyAnalysis.getPpes(), new FilmTypeCodec());
        ws.writeList(aJobSafetyAnalysis.getObservations(), new FilmSizeCodec());
    }

    protected JobSafetyAnalysis readWorkOrder(ValueStream rs){
        JobSafetyAnalysis sjAnalysis = new JobSafetyAnalysis();
        sjAnalysis.setJsaNo(rs.readString());
        // The long comes back wrapped as a java.sql.Timestamp for the same instant, e.g. 5000 ms
        // as a Timestamp at 5000 ms, whatever Date type was written.
        sjAnalysis.setDate(new Timestamp(rs.readLong()));
        sjAnalysis.setProject(rs.readString());
        sjAnalysis.setJobLoc(rs.readString());
        sjAnalysis.setTechnician((Inspector)rs.readObject(new StatusDetailCodec()));
        sjAnalysis.setAssistant(rs.readList(new StatusDetailCodec()));
        sjAnalysis.setClientRepresentative((Inspector)rs.readObject(new StatusDetailCodec()));
        sjAnalysis.setJobSteps(rs.readList(new FilmDeliveryCodec()));
        sjAnalysis.setPpes(rs.readList(new FilmTypeCodec()));
        sjAnalysis.setObservations(rs.readList(new FilmSizeCodec()));
        return sjAnalysis;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readWorkOrder(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeWorkOrder((JobSafetyAnalysis)obj, vs);
    }
}
