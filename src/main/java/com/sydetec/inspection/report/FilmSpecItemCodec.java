/*
 * Extends FilmSpecCodec's six-string DiscontinuityRecord layout with a seventh string, the parent,
 * written and read last. FilmGroupItemCodec uses it for weld logs, so its streams carry one more
 * value per record than FilmGroupCodec's.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.ValueStream;

public class FilmSpecItemCodec extends FilmSpecCodec {
    @Override
    protected void writeFilmSpec(DiscontinuityRecord aDiscontinuityRecord, ValueStream ws){
        ws.writeString(aDiscontinuityRecord.getWeldNo());
        ws.writeString(aDiscontinuityRecord.getDiscontinuity());
        ws.writeString(aDiscontinuityRecord.getSize());
        ws.writeString(aDiscontinuityRecord.getStatus());
        ws.writeString(aDiscontinuityRecord.getArtifact());
        ws.writeString(aDiscontinuityRecord.getRemarks());
        // Appended after the inherited six so the leading fields keep their positions; a
        // FilmSpecCodec reader would leave this string unread.
        ws.writeString(aDiscontinuityRecord.getParent());
    }

    @Override
    protected DiscontinuityRecord readFilmSpec(ValueStream rs){
        DiscontinuityRecord logEntry = new DiscontinuityRecord();
        logEntry.setWeldNo(rs.readString());
        logEntry.setDiscontinuity(rs.readString());
        logEntry.setSize(rs.readString());
        logEntry.setStatus(rs.readString());
        logEntry.setArtifact(rs.readString());
        logEntry.setRemarks(rs.readString());
        // Must stay the last read to mirror the write of the parent above.
        logEntry.setParent(rs.readString());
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
