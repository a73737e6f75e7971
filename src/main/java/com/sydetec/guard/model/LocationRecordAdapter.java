/*
 * Serialization schema for JourneyArrivalRecord: it writes a timestamp, latitude, longitude, a
 * reached-destination flag and a journey code. readRecord rebuilds a new record from the same five
 * values in the same order.
 */
package com.sydetec.guard.model;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class LocationRecordAdapter extends AbstractSchema{

    public LocationRecordAdapter() {
        super(false,0);
    }

    /**
     * Any change in the order or number of values here must be made in readRecord too, or reads
     * will put values into the wrong fields.
     */
    protected void writeRecord(JourneyArrivalRecord model, ValueStream valueStream) {
        valueStream.writeTimestamp(new Timestamp(model.getDate()));
        valueStream.writeDouble(model.getLatitude());
        valueStream.writeDouble(model.getLongitude());
        valueStream.writeBoolean(model.getReachedDestination());
        valueStream.writeString(model.getJourneyCode());
    }

    @Override
    protected Object readValue(final ValueStream valueStream) {
        return readRecord(valueStream);
    }

    @Override
    protected void writeValue(Object object, ValueStream valueStream) {
        // Any object that is not a JourneyArrivalRecord throws ClassCastException.
        writeRecord((JourneyArrivalRecord)object, valueStream);
    }

    protected JourneyArrivalRecord readRecord(ValueStream valueStream) {
        JourneyArrivalRecord record = new JourneyArrivalRecord();
        record.setDate(valueStream.readTimestamp().getTime());
        record.setLatitude(valueStream.readDouble());
        record.setLongitude(valueStream.readDouble());
        record.setReachedDestination(valueStream.readBoolean());
        record.setJourneyCode(valueStream.readString());
        return record;
    }
}
