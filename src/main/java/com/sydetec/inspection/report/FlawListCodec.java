/*
 * Holds the same nine-list FilmCatalog format as FlawListBinaryCodec, but with FlawRecordCodec as
 * the element codec. WeldReportCodec uses this class for the catalog carried in SurveySyncData.
 * encode and decode must walk the lists in one shared order, procedures through statuses, or each
 * list is restored into the wrong field.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class FlawListCodec extends AbstractSchema {
 
    public FlawListCodec() {
        super(false,0);
    }
 
    /**
     * Each list gets its own new FlawRecordCodec, which writes every Category as a long id then
     * code, name and parent strings.
     */
    protected void encode(FilmCatalog lb,ValueStream stream) {
        stream.writeList(lb.getProcedures(), new FlawRecordCodec());
        stream.writeList(lb.getAcceptanceCriterias(), new FlawRecordCodec());
        stream.writeList(lb.getArtifacts(), new FlawRecordCodec());
        stream.writeList(lb.getTechniques(), new FlawRecordCodec());
        stream.writeList(lb.getExposureMethods(),new FlawRecordCodec());
        stream.writeList(lb.getFilmTypes(),new FlawRecordCodec());
        stream.writeList(lb.getFilmSizeTypes(),new FlawRecordCodec());
        stream.writeList(lb.getFilmDeliveredTypes(),new FlawRecordCodec());
        stream.writeList(lb.getStatuses(),new FlawRecordCodec());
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
     * This method builds a new FilmCatalog and fills its nine lists from the stream in the order
     * encode wrote them, returning it to readValue.
     */
    protected FilmCatalog decode(ValueStream stream) {
        FilmCatalog lb = new FilmCatalog();
        lb.setProcedures(stream.readList(new FlawRecordCodec())); 
        lb.setAcceptanceCriterias(stream.readList(new FlawRecordCodec())); 
        lb.setArtifacts(stream.readList(new FlawRecordCodec())); 
        lb.setTechniques(stream.readList(new FlawRecordCodec())); 
        lb.setExposureMethods(stream.readList(new FlawRecordCodec())); 
        lb.setFilmTypes(stream.readList(new FlawRecordCodec())); 
        lb.setFilmSizeTypes(stream.readList(new FlawRecordCodec())); 
        lb.setFilmDeliveredTypes(stream.readList(new FlawRecordCodec())); 
        lb.setStatuses(stream.readList(new FlawRecordCodec())); 
        return lb;
    }
}
