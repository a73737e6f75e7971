/*
 * Plain mutable bean describing a device through six nullable strings: primary account, phone
 * number, OS id, device id, model and manufacturer. DeviceInfoCodec serializes them in exactly
 * this declaration order, and ClientInfo holds one instance as its device part. toString lists the
 * fields in the same order as " key:value," pairs.
 */
package com.sydetec.account.model;

public class DeviceInfo {
    /**
     * A field added here is only serialized if DeviceInfoCodec also gets a matching writeString
     * and readString pair at the same position.
     */
    private String  primaryAccount;
    private String  phoneNumber;
    private String  osId;
    private String  deviceId;
    private String  model;
    private String  manufacturer;
    public String getPrimaryAccount() { return primaryAccount;}
    public void   setPrimaryAccount(String primaryAccount) { this.primaryAccount = primaryAccount;}
    public String getPhoneNumber() { return phoneNumber;}
    public void   setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber;}
    public String getOsId() { return osId;}
    public void   setOsId(String osId) { this.osId = osId;}
    public String getDeviceId() { return deviceId;}
    public void   setDeviceId(String deviceId) { this.deviceId = deviceId;}
    public String getModel() { return model;}
    public void   setModel(String model) { this.model = model;}
    public String getManufacturer() { return manufacturer;}
    public void   setManufacturer(String manufacturer) { this.manufacturer = manufacturer;}
    @Override
    public String toString() {
        return new StringBuffer()
            .append(" primaryAccount:"+getPrimaryAccount()+",")
            .append(" phoneNumber:"+getPhoneNumber()+",")
            .append(" osId:"+getOsId()+",")
            .append(" deviceId:"+getDeviceId()+",")
            .append(" model:"+getModel()+",")
            .append(" manufacturer:"+getManufacturer()+",")
        .toString();
    }
}
