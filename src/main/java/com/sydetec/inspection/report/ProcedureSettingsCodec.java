/*
 * Writes and reads an ExposureReport as a fixed sequence of eleven strings, eleven optional
 * doubles and three booleans. The optional numbers go through writeNullableDouble with -1.0 as the
 * marker. decode reads them with readDouble and passes each through DS, which turns that marker
 * back into null. ReportBundleCodec uses this codec for a report's final info.
 */
package com.sydetec.inspection.report;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ProcedureSettingsCodec extends AbstractSchema {
 
    public ProcedureSettingsCodec() {
        super(false,0);
    }
 
    // -1.0 marks a missing value in the stream
    private Double DS(double d) {
        // The comparison is exact, so only -1.0 becomes null, while values such as -0.5 or NaN are
        // boxed and returned. A genuine reading of -1.0 therefore comes back as null.
        return d==-1.0 ? null : d;
    }
     
    /**
     * These twenty-five writes define the format, and decode must read the same kinds in the same
     * order. One swapped string and double would shift every later field.
     */
    protected void encode(ExposureReport fi,ValueStream stream) {
        stream.writeString(fi.getDweSwe());
        stream.writeString(fi.getDweDwe());
        stream.writeString(fi.getPanoramic());
        stream.writeString(fi.getSweSwv());
        stream.writeNullableDouble(fi.getSod(),-1.0);
        stream.writeString(fi.getThickness());
        stream.writeString(fi.getExposureMethod()); 
        stream.writeNullableDouble(fi.getCuries(),-1.0);
        stream.writeNullableDouble(fi.getUg(),-1.0);
        stream.writeNullableDouble(fi.getFocalSize(),-1.0);
        stream.writeNullableDouble(fi.getWeldsInspected(),-1.0);
        stream.writeString(fi.getPentrameter());
        stream.writeString(fi.getRequiredWire());
        stream.writeString(fi.getAchievedWire());
        stream.writeNullableDouble(fi.getFilmsInCasette(),-1.0);
        stream.writeNullableDouble(fi.getExposuresPerWeld(),-1.0);
        stream.writeString(fi.getFilmDelivered()); 
        stream.writeNullableDouble(fi.getHoursWorked(),-1.0);
        stream.writeNullableDouble(fi.getTravelTime(),-1.0);
        stream.writeNullableDouble(fi.getMileage(),-1.0);
        // perDiem, generator and darkroom are plain booleans with no marker value, unlike the
        // numeric fields around them.
        stream.writeBoolean(fi.getPerDiem());
        stream.writeBoolean(fi.getGenerator());
        stream.writeNullableDouble(fi.getGeneratorFuelGal(),-1.0);
        stream.writeBoolean(fi.getDarkroom());
        stream.writeString(fi.getComments()); 
    }
 
    @Override
    protected Object readValue(ValueStream vs) {
        return decode(vs);
    }

    @Override
    protected void writeValue(Object value,ValueStream vs) {
        encode((ExposureReport)value,vs);
    }

    /**
     * The eleven DS-wrapped reads line up with the eleven writeNullableDouble calls in encode. For
     * example, a sod read as 12.5 is stored as 12.5, and one read as -1.0 is stored as null.
     */
    protected ExposureReport decode(ValueStream vs) {
        ExposureReport fi = new ExposureReport();
        fi.setDweSwe(vs.readString());
        fi.setDweDwe(vs.readString());
        fi.setPanoramic(vs.readString());
        fi.setSweSwv(vs.readString());
        fi.setSod(DS(vs.readDouble()));
        fi.setThickness(vs.readString());
        fi.setExposureMethod(vs.readString());
        fi.setCuries(DS(vs.readDouble()));
        fi.setUg(DS(vs.readDouble()));
        fi.setFocalSize(DS(vs.readDouble()));
        fi.setWeldsInspected(DS(vs.readDouble()));
        fi.setPentrameter(vs.readString());
        fi.setRequiredWire(vs.readString());
        fi.setAchievedWire(vs.readString());
        fi.setFilmsInCasette(DS(vs.readDouble()));
        fi.setExposuresPerWeld(DS(vs.readDouble()));
        fi.setFilmDelivered(vs.readString());
        fi.setHoursWorked(DS(vs.readDouble()));
        fi.setTravelTime(DS(vs.readDouble()));
        fi.setMileage(DS(vs.readDouble()));
        fi.setPerDiem(vs.readBoolean());
        fi.setGenerator(vs.readBoolean());
        fi.setGeneratorFuelGal(DS(vs.readDouble()));
        fi.setDarkroom(vs.readBoolean());
        fi.setComments(vs.readString());
        return fi;
    }
}
