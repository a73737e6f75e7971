/*
 * Encodes a FilmStock as manufacturer, film size and film type strings followed by a double
 * quantity, and decode restores them in that order. ReportBundleCodec uses it for each entry of a
 * report's films list.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class GaugeReadingCodec extends AbstractSchema {
 
    public GaugeReadingCodec() {
        super(false,0);
    }
 
    protected void encode(FilmStock wrd,ValueStream stream) {
        stream.writeString(wrd.getManufacturer());
        stream.writeString(wrd.getFilmSize());
        stream.writeString(wrd.getFilmType());
        stream.writeDouble(wrd.getQty());
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((FilmStock)value,vs);
    }

    /**
     * The quantity is read with a plain readDouble and no DS-style mapping, so unlike
     * ProcedureSettingsCodec, a -1.0 here stays -1.0.
     */
    protected FilmStock decode(ValueStream vs) {
        FilmStock wrd = new FilmStock();
        wrd.setManufacturer(vs.readString());
        wrd.setFilmSize(vs.readString());
        wrd.setFilmType(vs.readString());
        wrd.setQty(vs.readDouble());
        return wrd;
    }
}
