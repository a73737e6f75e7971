package com.sydetec.droid.common.model;

/**
 * The outcome of activating a licence key: whether the server accepted it and its message.
 */
public class LicenseActivationStatus {
    private final boolean success;
    private final String message;
    private boolean licenseRegisteredWithUser;
    private String confirmMessage;

    public LicenseActivationStatus(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() { return success; }

    public String getMessage() { return message; }

    public boolean isLicenseRegisteredWithUser() { return licenseRegisteredWithUser; }

    public void setLicenseRegisteredWithUser(boolean licenseRegisteredWithUser) {
        this.licenseRegisteredWithUser = licenseRegisteredWithUser;
    }

    public String getConfirmMessage() { return confirmMessage; }

    public void setConfirmMessage(String confirmMessage) {
        this.confirmMessage = confirmMessage;
    }
}
