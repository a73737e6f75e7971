/*
 * Converts a JobInfo to a stream of string fields with the inspection date stored as one long in
 * the fifth slot, and readStatusChange rebuilds it value by value. FilmGroupCodec, and
 * FilmGroupItemCodec through StatusChangeItemCodec, use it for a report's job info.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;
import java.sql.Timestamp;

/**
 * Encodes a JobInfo as strings around one long timestamp. readStatusChange must take the fields
 * in the same order.
 */
public class StatusChangeCodec extends AbstractSchema {
    public StatusChangeCodec(){
        super(false, 0);
    }

    protected void writeStatusChange(JobInfo aJobHeader, ValueStream ws){
        ws.writeString(aJobHeader.getClient());
        ws.writeString(aJobHeader.getProject());
        ws.writeString(aJobHeader.getJobLoc());
        ws.writeString(aJobHeader.getJobNo());
        // The date goes out as epoch milliseconds from getTime, so the inspection date must be set
        // before writing.
        ws.writeLong(aJobHeader.getInspectionDate().getTime());
        ws.writeString(aJobHeader.getBillingAddr());
        ws.writeString(aJobHeader.getAfeOrPo());
        ws.writeString(aJobHeader.getOcsg());
        ws.writeString(aJobHeader.getNviProcedure());
        ws.writeString(aJobHeader.getAcceptanceCode());
        ws.writeString(aJobHeader.getJobDescription());
    }

    protected JobInfo readStatusChange(ValueStream rs){
        JobInfo header = new JobInfo();
        header.setClient(rs.readString());
        header.setProject(rs.readString());
        header.setJobLoc(rs.readString());
        header.setJobNo(rs.readString());
        // The millisecond count is wrapped in a java.sql.Timestamp, so the read value is always a
        // Timestamp for the same instant whatever Date type was written, e.g. 1000 ms comes back
        // as a Timestamp at 1000 ms.
        header.setInspectionDate(new Timestamp(rs.readLong()));
        header.setBillingAddr(rs.readString());
        header.setAfeOrPo(rs.readString());
        header.setOcsg(rs.readString());
        header.setNviProcedure(rs.readString());
        header.setAcceptanceCode(rs.readString());
        header.setJobDescription(rs.readString());
        return header;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readStatusChange(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeStatusChange((JobInfo)obj, vs);
    }
}
