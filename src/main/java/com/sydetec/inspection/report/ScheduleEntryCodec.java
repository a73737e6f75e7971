/*
 * Encodes a JobInfo as ten strings plus the inspection date, stored as the long from getTime, and
 * rebuilds a new JobInfo in the same order. ReportBundleCodec uses it for a report's job info.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

import java.sql.Timestamp;

public class ScheduleEntryCodec extends AbstractSchema {
 
    public ScheduleEntryCodec() {
        super(false,0);
    }
 
    protected void encode(JobInfo ji,ValueStream stream) {
        stream.writeString(ji.getClient());
        stream.writeString(ji.getProject());
        stream.writeString(ji.getJobLoc());
        stream.writeString(ji.getJobNo());
        // The date is required here: a null inspection date throws a NullPointerException at
        // getTime. Only the millisecond count is stored.
        stream.writeLong(ji.getInspectionDate().getTime());
        stream.writeString(ji.getBillingAddr());
        stream.writeString(ji.getAfeOrPo());
        stream.writeString(ji.getOcsg());
        stream.writeString(ji.getNviProcedure());
        stream.writeString(ji.getAcceptanceCode());
        stream.writeString(ji.getJobDescription()); 
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((JobInfo)value,vs);
    }

    protected JobInfo decode(ValueStream vs) {
        JobInfo ji = new JobInfo();
        ji.setClient(vs.readString());
        ji.setProject(vs.readString());
        ji.setJobLoc(vs.readString());
        ji.setJobNo(vs.readString());
        // Rebuilds a Timestamp from the stored milliseconds, so the decoded date matches the
        // written one to the millisecond.
        ji.setInspectionDate(new Timestamp(vs.readLong()));
        ji.setBillingAddr(vs.readString());
        ji.setAfeOrPo(vs.readString());
        ji.setOcsg(vs.readString());
        ji.setNviProcedure(vs.readString());
        ji.setAcceptanceCode(vs.readString());
        ji.setJobDescription(vs.readString());
        return ji;
    }
}
