package com.sydetec.core.model.client;

import com.sydetec.account.model.AppInfo;
import com.sydetec.account.model.DeviceInfo;
import com.sydetec.droid.common.registry.AppInfoHolder;

import java.net.URI;

/**
 * The client description sent with requests: library, app, device and install parts, each null
 * until set, and the server the app is set to.
 */
public class ClientInfo {
    private LibraryInfo   libraryInfo;
    private AppInfo       appInfo;
    private DeviceInfo    deviceDetails;
    private DeviceInstall deviceInstall;
    public void setLibraryInfo(LibraryInfo libraryInfo) { this.libraryInfo = libraryInfo;}
    public void setAppInfo(AppInfo appInfo) { this.appInfo = appInfo;}
    public void setDeviceDetails(DeviceInfo deviceDetails) { this.deviceDetails = deviceDetails;}
    public void setDeviceInstall(DeviceInstall deviceInstall) { this.deviceInstall = deviceInstall;}
    /**
     * The server address of the app's setting (the base URL the app puts in AppInfoHolder), read
     * on each call so that a changed setting is followed.
     */
    public URI getConfig() { return URI.create(AppInfoHolder.getAppInfo().getBaseUrl());}
}
