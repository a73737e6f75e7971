/*
 * Serializes a FilmCatalog as ten consecutive lists, each using TextCodec for its elements. encode
 * and decode name the lists in the same order: procedures, acceptance criteria, artifacts,
 * techniques, exposure methods, film types, film size types, delivered types, work statuses and
 * qualified statuses. Because all ten lists share one element codec, only position tells them
 * apart, so swapping two lines on one side alone would load one list into another field without
 * any type error. ContainerCodec and ExtendedRecordCodec embed this codec for the config field.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class DetailCodec extends AbstractSchema {
    public DetailCodec() { super(false, 0); }
    protected void encode(FilmCatalog c, ValueStream stream){
        // Each call creates a fresh TextCodec; no codec state is shared between the lists.
        stream.writeList(c.getProcedures(), new TextCodec());
        stream.writeList(c.getAcceptanceCriterias(), new TextCodec());
        stream.writeList(c.getArtifacts(), new TextCodec());
        stream.writeList(c.getTechniques(), new TextCodec());
        stream.writeList(c.getExposureMethods(), new TextCodec());
        stream.writeList(c.getFilmTypes(), new TextCodec());
        stream.writeList(c.getFilmSizeTypes(), new TextCodec());
        stream.writeList(c.getFilmDeliveredTypes(), new TextCodec());
        stream.writeList(c.getWorkStatuses(), new TextCodec());
        stream.writeList(c.getQualifiedStatuses(), new TextCodec());
    }
    @Override
    protected Object readValue(ValueStream stream) { return decode(stream); }
    @Override
    protected void writeValue(Object obj, ValueStream stream) { encode((FilmCatalog)obj, stream); }
    /**
     * The catalog is rebuilt from scratch, and any field not listed here keeps FilmCatalog's
     * default value.
     */
    protected FilmCatalog decode(ValueStream stream){
        FilmCatalog c = new FilmCatalog();
        c.setProcedures(stream.readList(new TextCodec()));
        c.setAcceptanceCriterias(stream.readList(new TextCodec()));
        c.setArtifacts(stream.readList(new TextCodec()));
        c.setTechniques(stream.readList(new TextCodec()));
        c.setExposureMethods(stream.readList(new TextCodec()));
        c.setFilmTypes(stream.readList(new TextCodec()));
        c.setFilmSizeTypes(stream.readList(new TextCodec()));
        c.setFilmDeliveredTypes(stream.readList(new TextCodec()));
        c.setWorkStatuses(stream.readList(new TextCodec()));
        c.setQualifiedStatuses(stream.readList(new TextCodec()));
        return c;
    }
}
