/*
 * Serializes a GcmMessage as three longs (message id, created time, received time) followed by the
 * command string, and reads them back into a new GcmMessage in the same order.
 */
package com.sydetec.account.model;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class GcmMessageCodec extends AbstractSchema {
    public GcmMessageCodec() {
 super(false, 0);
}
    protected void write(GcmMessage gcmMessage, ValueStream stream) {
        // The three Long fields go through writeNullableLong with 0l as the second argument, so a
        // null field is handed to the stream instead of being unboxed here.
        stream.writeNullableLong(gcmMessage.getMsgId(), 0l);
        stream.writeNullableLong(gcmMessage.getCreatedTime(), 0l);
        stream.writeNullableLong(gcmMessage.getReceivedTime(), 0l);
        stream.writeString(gcmMessage.getCommand());
    }
    @Override
    protected Object readValue(ValueStream stream) {
        return read(stream);
    }
    @Override
    protected void writeValue(Object o, ValueStream stream) {
        write((GcmMessage) o, stream);
    }
    protected GcmMessage read(ValueStream stream) {
        GcmMessage gcmMessage = new GcmMessage();
        gcmMessage.setMsgId(stream.readLong());
        gcmMessage.setCreatedTime(stream.readLong());
        gcmMessage.setReceivedTime(stream.readLong());
        gcmMessage.setCommand(stream.readString());
        return gcmMessage;
    }
}
