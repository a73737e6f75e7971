/*
 * Groups the user, app, device and access records of one client. Each field starts as an empty
 * instance, so getters return non-null objects until a setter replaces one; the setters accept
 * null. ClientInfoCodec handles the four parts in the order user, app, device, access.
 */
package com.sydetec.account.model;

public class ClientInfo {
    private UserInfo    user   = new UserInfo();
    private AppInfo     app    = new AppInfo();
    private DeviceInfo  device = new DeviceInfo();
    private AppAuth     access = new AppAuth();
    public UserInfo getUser() {
        return user;
    }
    public void setAccess(AppAuth access) {
        this.access = access;
    }
    public void setApp(AppInfo app) {
        this.app = app;
    }
    public void setDevice(DeviceInfo device) {
        this.device = device;
    }
    public void setUser(UserInfo user) {
        this.user = user;
    }
    public AppInfo getApp() {
        return app;
    }
    public DeviceInfo getDevice() {
        return device;
    }
    public AppAuth getAccess() {
        return access;
    }
    @Override
    public String toString() {
        // Each part is wrapped in brackets around its own toString, so a part set to null prints
        // as [null].
        return new StringBuffer()
            .append(" user:["+getUser()+"],")
            .append(" app:["+getApp()+"],")
            .append(" device:["+getDevice()+"],")
            .append(" access:["+getAccess()+"],")
        .toString();
    }
}
