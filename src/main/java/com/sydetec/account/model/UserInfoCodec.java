/*
 * Writes a UserInfo to a ValueStream as name, email and phone strings and reads them back by
 * position into a new UserInfo. readValue and writeValue forward the untyped calls to these typed
 * methods.
 */
package com.sydetec.account.model;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class UserInfoCodec extends AbstractSchema {
    public UserInfoCodec() {
 super(false, 0);
}
    protected void write(UserInfo userInfo, ValueStream stream) {
        stream.writeString(userInfo.getName());
        stream.writeString(userInfo.getEmail());
        stream.writeString(userInfo.getPhone());
    }
    @Override
    protected Object readValue(ValueStream stream) {
        return read(stream);
    }
    @Override
    protected void writeValue(Object o, ValueStream stream) {
        // Unchecked cast: an object that is not a UserInfo throws ClassCastException.
        write((UserInfo) o, stream);
    }
    protected UserInfo read(ValueStream stream) {
        UserInfo userInfo = new UserInfo();
        userInfo.setName(stream.readString());
        userInfo.setEmail(stream.readString());
        userInfo.setPhone(stream.readString());
        return userInfo;
    }
}
