package com.sydetec.guard.model;

import com.sydetec.location.model.NearbyPlace;
import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

/**
 * Reads and writes one nearby place (police station, hospital) of the SOS map: latitude,
 * longitude, name, address, then distance in km.
 */
public class GeoSampleRowMapper extends AbstractSchema<NearbyPlace> {

    public GeoSampleRowMapper() {
        super(false, 0);
    }

    @Override
    protected NearbyPlace readValue(ValueStream valueStream) {
        NearbyPlace place = new NearbyPlace();
        place.setLatitude(valueStream.readDouble());
        place.setLongitude(valueStream.readDouble());
        place.setName(valueStream.readString());
        place.setAddress(valueStream.readString());
        place.setDistance(valueStream.readDouble());
        return place;
    }

    @Override
    protected void writeValue(NearbyPlace place, ValueStream valueStream) {
        valueStream.writeDouble(place.getLatitude());
        valueStream.writeDouble(place.getLongitude());
        valueStream.writeString(place.getName());
        valueStream.writeString(place.getAddress());
        valueStream.writeDouble(place.getDistance());
    }
}
