/*
 * Serializes an AppAuth to a ValueStream as three strings and rebuilds it from the same sequence.
 * The untyped readValue and writeValue overrides delegate to the typed read and write pair.
 */
package com.sydetec.account.model;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class AppAuthCodec extends AbstractSchema {
    public AppAuthCodec() {
 super(false, 0);
}
    /**
     * read takes the strings back by position in this same order, so reordering either method
     * alone swaps the fields.
     */
    protected void write(AppAuth appAuth, ValueStream stream) {
        stream.writeString(appAuth.getGcmId());
        stream.writeString(appAuth.getAccessToken());
        stream.writeString(appAuth.getLicense());
    }
    @Override
    protected Object readValue(ValueStream stream) {
        return read(stream);
    }
    @Override
    protected void writeValue(Object o, ValueStream stream) {
        // Unchecked cast: any object that is not an AppAuth throws ClassCastException.
        write((AppAuth) o, stream);
    }
    protected AppAuth read(ValueStream stream) {
        AppAuth appAuth = new AppAuth();
        appAuth.setGcmId(stream.readString());
        appAuth.setAccessToken(stream.readString());
        appAuth.setLicense(stream.readString());
        return appAuth;
    }
}
