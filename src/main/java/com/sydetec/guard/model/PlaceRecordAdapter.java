/*
 * Serialization schema for LocationFix values: it writes the date as a timestamp, then latitude,
 * longitude and address, and reads the same four values back into a new LocationFix.
 */
package com.sydetec.guard.model;

import java.sql.Timestamp;

import com.sydetec.location.model.LocationFix;
import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class PlaceRecordAdapter extends AbstractSchema{

    public PlaceRecordAdapter() {
        super(false,0);
    }

    /**
     * Field order must stay in step with readRecord, which reads the values one after another.
     */
    protected void writeRecord(LocationFix model, ValueStream valueStream) {
        valueStream.writeTimestamp(new Timestamp(model.getDate()));
        valueStream.writeDouble(model.getLatitude());
        valueStream.writeDouble(model.getLongitude());
        valueStream.writeString(model.getAddress());
    }

    @Override
    protected Object readValue(final ValueStream valueStream) {
        return readRecord(valueStream);
    }

    @Override
    protected void writeValue(Object object, ValueStream valueStream) {
        // Casts to LocationFix, so any other object throws ClassCastException.
        writeRecord((LocationFix)object, valueStream);
    }

    protected LocationFix readRecord(ValueStream valueStream) {
        LocationFix record = new LocationFix();
        // The date comes back as epoch milliseconds from getTime, matching the value given to new
        // Timestamp on write.
        record.setDate(valueStream.readTimestamp().getTime());
        record.setLatitude(valueStream.readDouble());
        record.setLongitude(valueStream.readDouble());
        record.setAddress(valueStream.readString());
        return record;
    }

}
