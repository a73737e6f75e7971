/*
 * Serialization schema that writes a JourneyStartRecord as four values in a fixed order
 * (timestamp, destination, travel minutes, journey code) and reads them back in the same order.
 */
package com.sydetec.guard.model;

import java.sql.Timestamp;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class EventRecordAdapter extends AbstractSchema{

    public EventRecordAdapter() {
        super(false,0);
    }

    /**
     * The order here must match readRecord exactly; swapping two calls would make reads assign
     * values to the wrong fields.
     */
    protected void writeRecord(JourneyStartRecord model, ValueStream valueStream) {
        valueStream.writeTimestamp(new Timestamp(model.getDate()));
        valueStream.writeString(model.getDestination());
        valueStream.writeInt(model.getTravelMins());
        valueStream.writeString(model.getJourneyCode());
    }

    @Override
    protected Object readValue(final ValueStream valueStream) {
        return readRecord(valueStream);
    }

    @Override
    protected void writeValue(Object object, ValueStream valueStream) {
        // The object must be a JourneyStartRecord; anything else throws ClassCastException.
        writeRecord((JourneyStartRecord)object, valueStream);
    }

    protected JourneyStartRecord readRecord(ValueStream valueStream) {
        JourneyStartRecord record = new JourneyStartRecord();
        // The timestamp is turned back into epoch milliseconds with getTime, the same unit passed
        // to new Timestamp on write.
        record.setDate(valueStream.readTimestamp().getTime());
        record.setDestination(valueStream.readString());
        record.setTravelMins(valueStream.readInt());
        record.setJourneyCode(valueStream.readString());
        return record;
    }
}
