/*
 * Encodes an AppInfo as its name string followed by its version through writeNullableInt, and
 * decodes the two values in that same order into a fresh AppInfo.
 */
package com.sydetec.account.model;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class AppInfoCodec extends AbstractSchema {
    public AppInfoCodec() {
 super(false, 0);
}
    protected void write(AppInfo appInfo, ValueStream stream) {
        stream.writeString(appInfo.getName());
        stream.writeNullableInt(appInfo.getVersion(), 0);
    }
    @Override
    protected Object readValue(ValueStream stream) {
        return read(stream);
    }
    @Override
    protected void writeValue(Object o, ValueStream stream) {
        write((AppInfo) o, stream);
    }
    protected AppInfo read(ValueStream stream) {
        AppInfo appInfo = new AppInfo();
        appInfo.setName(stream.readString());
        // The version is read back with readInt and stored through setVersion, which autoboxes it
        // into the Integer field.
        appInfo.setVersion(stream.readInt());
        return appInfo;
    }
}
