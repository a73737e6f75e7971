/*
 * Writes and reads a FilmCatalog as nine consecutive lists of Category entries, each handled by a
 * new FlawRecordBinaryCodec. The list order in encode is the format, and decode reads the lists
 * back in exactly that order, so the two methods must change in step. FlawRecordBinaryCodec writes
 * the same id, code, name and parent sequence as FlawRecordCodec, so this class and FlawListCodec
 * pass each Category to the stream the same way.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FlawListBinaryCodec extends AbstractSchema {
 
    public FlawListBinaryCodec() {
        super(false,0);
    }
 
    /**
     * Procedures go first and statuses last. Reordering these calls without mirroring the change
     * in decode makes every later list read into the wrong catalog field.
     */
    protected void encode(FilmCatalog lb,ValueStream stream) {
        stream.writeList(lb.getProcedures(), new FlawRecordBinaryCodec());
        stream.writeList(lb.getAcceptanceCriterias(), new FlawRecordBinaryCodec());
        stream.writeList(lb.getArtifacts(), new FlawRecordBinaryCodec());
        stream.writeList(lb.getTechniques(), new FlawRecordBinaryCodec());
        stream.writeList(lb.getExposureMethods(),new FlawRecordBinaryCodec());
        stream.writeList(lb.getFilmTypes(),new FlawRecordBinaryCodec());
        stream.writeList(lb.getFilmSizeTypes(),new FlawRecordBinaryCodec());
        stream.writeList(lb.getFilmDeliveredTypes(),new FlawRecordBinaryCodec());
        stream.writeList(lb.getStatuses(),new FlawRecordBinaryCodec());
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((FilmCatalog)value,vs);
    }

    /**
     * Each readList call consumes one whole list before the next begins. For example, the third
     * list read is always stored as the artifacts, whatever it held when written.
     */
    protected FilmCatalog decode(ValueStream stream) {
        FilmCatalog lb = new FilmCatalog();
        lb.setProcedures(stream.readList(new FlawRecordBinaryCodec())); 
        lb.setAcceptanceCriterias(stream.readList(new FlawRecordBinaryCodec())); 
        lb.setArtifacts(stream.readList(new FlawRecordBinaryCodec())); 
        lb.setTechniques(stream.readList(new FlawRecordBinaryCodec())); 
        lb.setExposureMethods(stream.readList(new FlawRecordBinaryCodec())); 
        lb.setFilmTypes(stream.readList(new FlawRecordBinaryCodec())); 
        lb.setFilmSizeTypes(stream.readList(new FlawRecordBinaryCodec())); 
        lb.setFilmDeliveredTypes(stream.readList(new FlawRecordBinaryCodec())); 
        lb.setStatuses(stream.readList(new FlawRecordBinaryCodec())); 
        return lb;
    }
}
