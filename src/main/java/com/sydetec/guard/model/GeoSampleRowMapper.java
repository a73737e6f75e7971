package com.sydetec.guard.model;

import com.sydetec.location.model.NearbyPlace;
import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

/**
 * Reads and writes a NearbyPlace row: latitude, longitude, name, address, then the distance in
 * kilometres. readRecord reads them in the order writeRecord writes them.
 */
public class GeoSampleRowMapper extends AbstractSchema<NearbyPlace> {

    public GeoSampleRowMapper() {
        super(false,0);
    }

    protected void writeRecord(NearbyPlace model, ValueStream valueStream) {
        valueStream.writeDouble(model.getLatitude());
        valueStream.writeDouble(model.getLongitude());
        valueStream.writeString(model.getName());
        valueStream.writeString(model.getAddress());
        valueStream.writeDouble(model.getDistance());
    }

    @Override
    protected NearbyPlace readValue(final ValueStream valueStream) {
        return readRecord(valueStream);
    }

    @Override
    protected void writeValue(NearbyPlace object, ValueStream valueStream) {
        writeRecord(object, valueStream);
    }

    protected NearbyPlace readRecord(ValueStream valueStream) {
        NearbyPlace record = new NearbyPlace();
        record.setLatitude(valueStream.readDouble());
        record.setLongitude(valueStream.readDouble());
        record.setName(valueStream.readString());
        record.setAddress(valueStream.readString());
        record.setDistance(valueStream.readDouble());
        return record;
    }
}
