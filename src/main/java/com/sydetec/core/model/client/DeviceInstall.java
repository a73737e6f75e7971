package com.sydetec.core.model.client;

/**
 * The install, user and push registration ids of this install; all null until set.
 */
public class DeviceInstall {
    private String installId;
    private String userId;
    private String registrationId;
    public void   setInstallId(String installId) { this.installId = installId;}
    public void   setUserId(String userId) { this.userId = userId;}
    public void   setRegistrationId(String registrationId) { this.registrationId = registrationId;}
}
