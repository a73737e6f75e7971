/*
 * Serializes an ExposureReport as 26 values: 11 strings, 12 doubles written through
 * writeNullableDouble with -1 as the second argument, and 3 booleans, in one fixed order.
 * readTechnique reads the same sequence and passes every double through nullIfSentinel so -1 turns
 * back into null. FilmGroupCodec and, through TechniqueItemCodec, FilmGroupItemCodec carry a
 * report's final info with it.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class TechniqueCodec extends AbstractSchema {
    public TechniqueCodec(){
        super(false, 0);
    }

    protected void writeTechnique(ExposureReport aFilmRecordTec, ValueStream ws){
        ws.writeString(aFilmRecordTec.getDweSwe());
        ws.writeString(aFilmRecordTec.getDweDwe());
        ws.writeString(aFilmRecordTec.getPanoramic());
        ws.writeString(aFilmRecordTec.getSweSwv());
        // Every nullable double passes -1 here, the same value nullIfSentinel tests for on the
        // read side; the two must change together.
        ws.writeNullableDouble(aFilmRecordTec.getSod(), -1);
        ws.writeString(aFilmRecordTec.getThickness());
        ws.writeString(aFilmRecordTec.getExposureMethod());
        ws.writeNullableDouble(aFilmRecordTec.getCuries(), -1);
        ws.writeNullableDouble(aFilmRecordTec.getUg(), -1);
        ws.writeNullableDouble(aFilmRecordTec.getFocalSize(), -1);
        ws.writeNullableDouble(aFilmRecordTec.getWeldsInspected(), -1);
        ws.writeString(aFilmRecordTec.getPentrameter());
        ws.writeString(aFilmRecordTec.getRequiredWire());
        ws.writeString(aFilmRecordTec.getAchievedWire());
        ws.writeNullableDouble(aFilmRecordTec.getFilmsInCasette(), -1);
        ws.writeNullableDouble(aFilmRecordTec.getFilmStorageBox(), -1);
        ws.writeNullableDouble(aFilmRecordTec.getExposuresPerWeld(), -1);
        ws.writeString(aFilmRecordTec.getFilmDelivered());
        ws.writeNullableDouble(aFilmRecordTec.getHoursWorked(), -1);
        ws.writeNullableDouble(aFilmRecordTec.getTravelTime(), -1);
        ws.writeNullableDouble(aFilmRecordTec.getMileage(), -1);
        // Booleans use plain writeBoolean, with no null marker like the doubles have.
        ws.writeBoolean(aFilmRecordTec.getPerDiem());
        ws.writeBoolean(aFilmRecordTec.getGenerator());
        ws.writeNullableDouble(aFilmRecordTec.getGeneratorFuelGal(), -1);
        ws.writeBoolean(aFilmRecordTec.getDarkroom());
        ws.writeString(aFilmRecordTec.getComments());
    }

    // -1 on the stream stands for a missing value
    private Double nullIfSentinel(double d){
        // Exact comparison: -1.0 becomes null, while -0.5 or 2.5 come back boxed as themselves.
        return ( d == -1 ) ? null : Double.valueOf(d);
    }

    /**
     * Reads in writeTechnique's exact order; the doubles sit at positions 5, 8 to 11, 15 to 17, 19
     * to 21 and 24, so moving any field shifts all later reads.
     */
    protected ExposureReport readTechnique(ValueStream rs){
        ExposureReport ftech = new ExposureReport();
        ftech.setDweSwe(rs.readString());
        ftech.setDweDwe(rs.readString());
        ftech.setPanoramic(rs.readString());
        ftech.setSweSwv(rs.readString());
        // The raw double is mapped before the setter sees it, so setters for these twelve fields
        // receive either null or the stored number.
        ftech.setSod(nullIfSentinel(rs.readDouble()));
        ftech.setThickness(rs.readString());
        ftech.setExposureMethod(rs.readString());
        ftech.setCuries(nullIfSentinel(rs.readDouble()));
        ftech.setUg(nullIfSentinel(rs.readDouble()));
        ftech.setFocalSize(nullIfSentinel(rs.readDouble()));
        ftech.setWeldsInspected(nullIfSentinel(rs.readDouble()));
        ftech.setPentrameter(rs.readString());
        ftech.setRequiredWire(rs.readString());
        ftech.setAchievedWire(rs.readString());
        ftech.setFilmsInCasette(nullIfSentinel(rs.readDouble()));
        ftech.setFilmStorageBox(nullIfSentinel(rs.readDouble()));
        ftech.setExposuresPerWeld(nullIfSentinel(rs.readDouble()));
        ftech.setFilmDelivered(rs.readString());
        ftech.setHoursWorked(nullIfSentinel(rs.readDouble()));
        ftech.setTravelTime(nullIfSentinel(rs.readDouble()));
        ftech.setMileage(nullIfSentinel(rs.readDouble()));
        // Booleans are set straight from the stream; only the doubles go through the sentinel
        // check.
        ftech.setPerDiem(rs.readBoolean());
        ftech.setGenerator(rs.readBoolean());
        ftech.setGeneratorFuelGal(nullIfSentinel(rs.readDouble()));
        ftech.setDarkroom(rs.readBoolean());
        ftech.setComments(rs.readString());
        return ftech;
    }


    @Override
    protected Object readValue(ValueStream vs){
        return readTechnique(vs);
    }

    @Override
    protected void writeValue(Object obj, ValueStream vs){
        writeTechnique((ExposureReport)obj, vs);
    }

}
