/*
 * Serializes an InspectionReport to a ValueStream and rebuilds it in the AbstractSchema style.
 * writeValue casts and calls writeFields, and readValue calls readFields. Both walk the same
 * sequence: nine scalar values, then three nested parts. The probe setup and final info go through
 * their own serializer objects. The weld logs go through writeList and readList, with
 * SafetyCheckSerializer handling each element.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class InspectionJobSerializer extends AbstractSchema {

    public InspectionJobSerializer() {
        super(false,0);
    }

    protected void writeFields(InspectionReport jp, ValueStream vs){
        vs.writeString(jp.getJobCode());
        vs.writeString(jp.getProject());
        vs.writeString(jp.getJobLoc());
        vs.writeString(jp.getJobDescription());
        // The date is stored as epoch milliseconds, so getInspectionDate() must not be null here.
        // On reading, a new Timestamp is built from that long, and precision finer than a
        // millisecond does not survive the round trip.
        vs.writeLong(jp.getInspectionDate().getTime());
        vs.writeString(jp.getPoNo());
        vs.writeString(jp.getOcsg());
        vs.writeString(jp.getNviProcedure());
        vs.writeString(jp.getAcceptanceCriteria());
        vs.writeObject(new RadiographyDetailsSerializer(), jp.getProbeSetup());
        // The list's element serializer must be the same one readFields passes to readList, or the
        // elements cannot be read back.
        vs.writeList(jp.getWeldLogs(), new SafetyCheckSerializer());
        vs.writeObject(new ExposureRecordSerializer(), jp.getFinalInfo());
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFields(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeFields((InspectionReport)obj,vs);
    }

    // reads the fields in the same order writeFields writes them
    protected InspectionReport readFields(ValueStream vs){
        InspectionReport jp = new InspectionReport();
        jp.setJobCode(vs.readString());
        jp.setProject(vs.readString());
        jp.setJobLoc(vs.readString());
        jp.setJobDescription(vs.readString());
        jp.setInspectionDate(new Timestamp(vs.readLong()));
        jp.setPoNo(vs.readString());
        jp.setOcsg(vs.readString());
        jp.setNviProcedure(vs.readString());
        jp.setAcceptanceCriteria(vs.readString());
        jp.setProbeSetup((ProbeSetup)vs.readObject(new RadiographyDetailsSerializer()));
        jp.setWeldLogs(vs.readList(new SafetyCheckSerializer()));
        jp.setFinalInfo((SurveySummary)vs.readObject(new ExposureRecordSerializer()));
        return jp;
    }
}
