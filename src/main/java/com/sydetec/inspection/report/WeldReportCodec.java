/*
 * Serializes SurveySyncData in four parts: a long max-updated time, the project list via
 * WeldSampleCodec, the employee list via LinkRecordCodec, then the FilmCatalog config via
 * FlawListCodec. decode reads the same four parts in the same order and casts the config back to
 * FilmCatalog.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class WeldReportCodec extends AbstractSchema {
 
    public WeldReportCodec() {
        super(false,0);
    }
 
    protected void encode(SurveySyncData ds,ValueStream stream) {
        stream.writeLong(ds.getMaxUpdatedTime());
        stream.writeList(ds.getProjects(),new WeldSampleCodec());
        stream.writeList(ds.getEmployees(), new LinkRecordCodec()); 
        stream.writeObject(new FlawListCodec(),ds.getConfig());
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((SurveySyncData)value,vs);
    }

    protected SurveySyncData decode(ValueStream vs) {
        SurveySyncData ds = new SurveySyncData();
        // The time must be read first because encode writes it before any list. Reading a list
        // first would misread those bytes.
        ds.setMaxUpdatedTime(vs.readLong());
        ds.setProjects(vs.readList(new WeldSampleCodec()));
        ds.setEmployees(vs.readList(new LinkRecordCodec()));
        ds.setConfig((FilmCatalog)vs.readObject(new FlawListCodec()));
        return ds;
    }
}
