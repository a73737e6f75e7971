/*
 * Writes a JobStep as five strings in the order name, step, hazard, action, type, and
 * readFilmDelivery rebuilds a new JobStep from the same five reads. FilmRecordBundleCodec and
 * WorkOrderCodec use it for their job step lists.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FilmDeliveryCodec extends AbstractSchema {
    public FilmDeliveryCodec(){
        super(false, 0);
    }

    protected void writeFilmDelivery(JobStep aJobStep, ValueStream ws){
        ws.writeString(aJobStep.getName());
        ws.writeString(aJobStep.getStep());
        ws.writeString(aJobStep.getHazard());
        ws.writeString(aJobStep.getAction());
        ws.writeString(aJobStep.getType());
    }

    /**
     * Each read takes the next string, so reordering either method without the other shifts every
     * field into the wrong setter.
     */
    protected JobStep readFilmDelivery(ValueStream rs){
        JobStep jobProp = new JobStep();
        jobProp.setName(rs.readString());
        jobProp.setStep(rs.readString());
        jobProp.setHazard(rs.readString());
        jobProp.setAction(rs.readString());
        jobProp.setType(rs.readString());
        return jobProp;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFilmDelivery(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeFilmDelivery((JobStep)obj, vs);
    }

}
