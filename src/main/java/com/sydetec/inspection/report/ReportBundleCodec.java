/*
 * Serializes a whole RadiographyReport by composing the other codecs: report number, job info, the
 * weld-log and film lists, final info, then the radiographer, the assistants and the client
 * representative. encode and decode walk these parts in the same order. Each nested object or list
 * element is handled by a new codec of the matching type.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ReportBundleCodec extends AbstractSchema {
 
    public ReportBundleCodec() {
        super(false,0);
    }
 
    protected void encode(RadiographyReport rr,ValueStream stream) {
        stream.writeString(rr.getReportNo());
        stream.writeObject(new ScheduleEntryCodec(), rr.getJobInfo());
        stream.writeList(rr.getWeldLogs(), new DiscontinuityRecordCodec());
        stream.writeList(rr.getFilms(), new GaugeReadingCodec());
        stream.writeObject(new ProcedureSettingsCodec(), rr.getFinalInfo()); 
        stream.writeObject(new PersonnelCodec(), rr.getRadiographer()); 
        stream.writeList(rr.getAssistant(), new PersonnelCodec());
        stream.writeObject(new PersonnelCodec(), rr.getClientRepresentative()); 
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((RadiographyReport)value,vs);
    }

    /**
     * Each readObject result is cast to the type its codec's decode builds. Pairing a codec with
     * the wrong setter fails at that cast with a ClassCastException.
     */
    protected RadiographyReport decode(ValueStream vs) {
        RadiographyReport rr = new RadiographyReport();
        rr.setReportNo(vs.readString());
        rr.setJobInfo((JobInfo)vs.readObject(new ScheduleEntryCodec()));
        rr.setWeldLogs(vs.readList(new DiscontinuityRecordCodec())); 
        rr.setFilms(vs.readList(new GaugeReadingCodec()));
        rr.setFinalInfo((ExposureReport)vs.readObject(new ProcedureSettingsCodec()));
        rr.setRadiographer((Inspector)vs.readObject(new PersonnelCodec()));
        rr.setAssistant(vs.readList(new PersonnelCodec()));
        rr.setClientRepresentative((Inspector)vs.readObject(new PersonnelCodec()));
        return rr;
    }
}
