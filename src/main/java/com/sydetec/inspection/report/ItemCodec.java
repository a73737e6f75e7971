/*
 * Serializes an NdtReport: eight header strings and a report date, then four nested sections, each
 * handled by its own codec. encode and decode move through the same sequence, and readValue and
 * writeValue only cast and delegate. The sections are magnetic particle testing (TaggedCodec),
 * penetrant testing (CounterCodec), the weld log list (RefCodec) and final surface info
 * (PriceCodec). Each nested codec writes its own fixed layout, so a change inside one changes the
 * bytes of every report.
 */
package com.sydetec.inspection.report;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ItemCodec extends AbstractSchema {
    public ItemCodec() { super(false, 0); }
    /**
     * The report date sits fifth, between specification and client name, and must be non-null for
     * getTime.
     */
    protected void encode(NdtReport r, ValueStream stream){
        stream.writeString(r.getReportNo());
        stream.writeString(r.getJobNo());
        stream.writeString(r.getLocation());
        stream.writeString(r.getSpecification());
        stream.writeLong(r.getReportDate().getTime());
        stream.writeString(r.getClientName());
        stream.writeString(r.getClientSite());
        stream.writeString(r.getPreparedBy());
        stream.writeString(r.getApprovedBy());
        // Sections follow the header strings in a fixed order, and the list of weld logs comes
        // before the final info object.
        stream.writeObject(new TaggedCodec(), r.getMagneticParticleTesting());
        stream.writeObject(new CounterCodec(), r.getPenetrantTesting());
        stream.writeList(r.getWeldLogs(), new RefCodec());
        stream.writeObject(new PriceCodec(), r.getFinalInfo());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((NdtReport)obj, stream); }
    /**
     * Reads in encode's order; the casts rely on each codec's decode returning the matching type.
     */
    protected NdtReport decode(ValueStream stream){
        NdtReport r = new NdtReport();
        r.setReportNo(stream.readString());
        r.setJobNo(stream.readString());
        r.setLocation(stream.readString());
        r.setSpecification(stream.readString());
        r.setReportDate(new Timestamp(stream.readLong()));
        r.setClientName(stream.readString());
        r.setClientSite(stream.readString());
        r.setPreparedBy(stream.readString());
        r.setApprovedBy(stream.readString());
        r.setMagneticParticleTesting((MagneticParticleTesting)stream.readObject(new TaggedCodec()));
        r.setPenetrantTesting((PenetrantTesting)stream.readObject(new CounterCodec()));
        r.setWeldLogs(stream.readList(new RefCodec()));
        r.setFinalInfo((FinalSurfaceInfo)stream.readObject(new PriceCodec()));
        return r;        
    }
}
