/*
 * Serializes a JobSafetyPlan as three lists in fixed order: job steps through FilmDeliveryCodec,
 * PPE requirements through FilmTypeCodec and observations through FilmSizeCodec.
 * ProcedureGroupItemCodec writes it as the trailing jsaLibs object, and WorkOrderCodec ends its
 * own records with the same three lists in the same order.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FilmRecordBundleCodec extends AbstractSchema {
    public FilmRecordBundleCodec(){
        super(false, 0);
    }

    protected void writeFilmRecordBundle(JobSafetyPlan aJobSafetyPlan, ValueStream ws){
        ws.writeList(aJobSafetyPlan.getJobSteps(), new FilmDeliveryCodec());
        ws.writeList(aJobSafetyPlan.getPpes(), new FilmTypeCodec());
        ws.writeList(aJobSafetyPlan.getObservations(), new FilmSizeCodec());
    }

    /**
     * Reads the lists in the order written; swapping two would hand one list's records to another
     * codec.
     */
    protected JobSafetyPlan readFilmRecordBundle(ValueStream rs){
        JobSafetyPlan sjPlan = new JobSafetyPlan();
        sjPlan.setJobSteps(rs.readList(new FilmDeliveryCodec()));
        sjPlan.setPpes(rs.readList(new FilmTypeCodec()));
        sjPlan.setObservations(rs.readList(new FilmSizeCodec()));
        return sjPlan;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFilmRecordBundle(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeFilmRecordBundle((JobSafetyPlan)obj, vs);
    }
}
