/*
 * Writes a ClientInfo as four nested objects, each through writeObject with a new codec for its
 * type. It reads them back with readObject in the same order (user, app, device, access) and casts
 * each result to its model type before setting it.
 */
package com.sydetec.account.model;

import com.sydetec.serial.AbstractSchema;
import com.sydetec.serial.ValueStream;

public class ClientInfoCodec extends AbstractSchema {
    public ClientInfoCodec() {
 super(false, 0);
}
    protected void write(ClientInfo clientInfo, ValueStream stream) {
        stream.writeObject(new UserInfoCodec(), clientInfo.getUser());
        stream.writeObject(new AppInfoCodec(), clientInfo.getApp());
        stream.writeObject(new DeviceInfoCodec(), clientInfo.getDevice());
        stream.writeObject(new AppAuthCodec(), clientInfo.getAccess());
    }
    @Override
    protected Object readValue(ValueStream stream) {
        return read(stream);
    }
    @Override
    protected void writeValue(Object o, ValueStream stream) {
        write((ClientInfo) o, stream);
    }
    /**
     * Each setter receives whatever readObject returns, replacing the empty defaults that
     * ClientInfo's constructor creates; a result of the wrong type fails at its cast.
     */
    protected ClientInfo read(ValueStream stream) {
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setUser((UserInfo)stream.readObject(new UserInfoCodec()));
        clientInfo.setApp((AppInfo)stream.readObject(new AppInfoCodec()));
        clientInfo.setDevice((DeviceInfo)stream.readObject(new DeviceInfoCodec()));
        clientInfo.setAccess((AppAuth)stream.readObject(new AppAuthCodec()));
        return clientInfo;
    }
}
