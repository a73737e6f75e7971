/*
 * Encodes a LicenseStatus as two booleans followed by a long, and decodes the same three values in
 * order into a new LicenseStatus.
 */
package com.sydetec.account.model;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class LicenseStatusCodec extends AbstractSchema {
    public LicenseStatusCodec() {
 super(false, 0);
}
    protected void write(LicenseStatus licenseStatus, ValueStream stream) {
        stream.writeBoolean(licenseStatus.getExpired());
        stream.writeBoolean(licenseStatus.getRenewed());
        stream.writeLong(licenseStatus.getExpiredDate());
    }
    @Override
    protected Object readValue(ValueStream stream) {
        return read(stream);
    }
    @Override
    protected void writeValue(Object o, ValueStream stream) {
        write((LicenseStatus) o, stream);
    }
    /**
     * Reads values in write order (expired, renewed, expiredDate), so the sequence in either
     * method can only change together with the other.
     */
    protected LicenseStatus read(ValueStream stream) {
        LicenseStatus licenseStatus = new LicenseStatus();
        licenseStatus.setExpired(stream.readBoolean());
        licenseStatus.setRenewed(stream.readBoolean());
        licenseStatus.setExpiredDate(stream.readLong());
        return licenseStatus;
    }
}
