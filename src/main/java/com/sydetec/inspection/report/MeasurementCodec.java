/*
 * Writes a FilmStock as manufacturer, film size and film type strings followed by the quantity as
 * a double, and reads them back into a new FilmStock in that order. FilmGroupCodec uses it for a
 * report's film list.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class MeasurementCodec extends AbstractSchema {
    public MeasurementCodec(){
        super(false, 0);
    }

    protected void writeMeasurement(FilmStock aFilmStock, ValueStream ws){
        ws.writeString(aFilmStock.getManufacturer());
        ws.writeString(aFilmStock.getFilmSize());
        ws.writeString(aFilmStock.getFilmType());
        // Quantity goes out as a plain double with no -1 sentinel, unlike the nullable fields in
        // TechniqueCodec.
        ws.writeDouble(aFilmStock.getQty());
    }

    protected FilmStock readMeasurement(ValueStream rs){
        FilmStock filmStock = new FilmStock();
        filmStock.setManufacturer(rs.readString());
        filmStock.setFilmSize(rs.readString());
        filmStock.setFilmType(rs.readString());
        filmStock.setQty(rs.readDouble());
        return filmStock;
    }

    @Override
    protected Object readValue(ValueStream vs){
        return readMeasurement(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeMeasurement((FilmStock)obj, vs);
    }

}
