/*
 * Converts a DeviceInfo to and from a ValueStream as six consecutive strings, in the order primary
 * account, phone number, OS id, device id, model, manufacturer. write and read are the typed
 * halves; readValue and writeValue are the untyped overrides that call them.
 */
package com.sydetec.account.model;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class DeviceInfoCodec extends AbstractSchema {
    public DeviceInfoCodec() {
 super(false, 0);
}
    protected void write(DeviceInfo deviceInfo, ValueStream stream) {
        stream.writeString(deviceInfo.getPrimaryAccount());
        stream.writeString(deviceInfo.getPhoneNumber());
        stream.writeString(deviceInfo.getOsId());
        stream.writeString(deviceInfo.getDeviceId());
        stream.writeString(deviceInfo.getModel());
        stream.writeString(deviceInfo.getManufacturer());
    }
    @Override
    protected Object readValue(ValueStream stream) {
        return read(stream);
    }
    @Override
    protected void writeValue(Object o, ValueStream stream) {
        // Unchecked cast: passing anything other than a DeviceInfo throws ClassCastException.
        write((DeviceInfo) o, stream);
    }
    /**
     * Each readString call consumes the next value, so this setter sequence must stay aligned with
     * the calls in write.
     */
    protected DeviceInfo read(ValueStream stream) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setPrimaryAccount(stream.readString());
        deviceInfo.setPhoneNumber(stream.readString());
        deviceInfo.setOsId(stream.readString());
        deviceInfo.setDeviceId(stream.readString());
        deviceInfo.setModel(stream.readString());
        deviceInfo.setManufacturer(stream.readString());
        return deviceInfo;
    }
}
