/*
 * Writes a DiscontinuityRecord as six strings, weld number, discontinuity, size, status, artifact
 * and remarks, and reads them back in that order. FilmGroupCodec uses it for a report's weld log
 * list, and FilmSpecItemCodec extends the layout by one trailing string.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FilmSpecCodec extends AbstractSchema {
    public FilmSpecCodec(){
        super(false, 0);
    }

    protected void writeFilmSpec(DiscontinuityRecord aDiscontinuityRecord, ValueStream ws){
        ws.writeString(aDiscontinuityRecord.getWeldNo());
        ws.writeString(aDiscontinuityRecord.getDiscontinuity());
        ws.writeString(aDiscontinuityRecord.getSize());
        ws.writeString(aDiscontinuityRecord.getStatus());
        ws.writeString(aDiscontinuityRecord.getArtifact());
        ws.writeString(aDiscontinuityRecord.getRemarks());
    }

    /**
     * Builds a fresh record per call; the parent field is neither written nor read here, so it
     * stays at a new record's default.
     */
    protected DiscontinuityRecord readFilmSpec(ValueStream rs){
        DiscontinuityRecord logEntry = new DiscontinuityRecord();
        logEntry.setWeldNo(rs.readString());
        logEntry.setDiscontinuity(rs.readString());
        logEntry.setSize(rs.readString());
        logEntry.setStatus(rs.readString());
        logEntry.setArtifact(rs.readString());
        logEntry.setRemarks(rs.readString());
        return logEntry;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readFilmSpec(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeFilmSpec((DiscontinuityRecord)obj, vs);
    }
}
