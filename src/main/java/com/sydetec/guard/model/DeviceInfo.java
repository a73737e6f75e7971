/*
 * Device registration details held as nine strings, including account, device id and name, gcmId,
 * access token, version, IMEI and phone number. fromMap overwrites every field from the keys that
 * match the field names. toMap writes back only the non-empty fields, so a null or empty field is
 * left out of the map and reads back as null. Each field has a getter and setter, and accept
 * passes the object to a ModelVisitor.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class DeviceInfo{
    private String account;
    private String deviceId;
    private String deviceName;
    private String description;
    private String gcmId;
    private String accessToken;
    private String version;
    private String imei;
    private String phoneNumber;
    /**
     * Passing this with its static type makes the compiler choose the visitor's overload for
     * DeviceInfo; the same visitor instance is returned with its type T.
     */
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public DeviceInfo(){}
    public String getAccount() {
        return account;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    /**
     * Every field is assigned even when its key is missing, so loading a partial map clears the
     * fields it lacks; the setters change one field without touching the others.
     */
    public void fromMap(Map<String,String> map){
      this.account = map.get("account");
      this.deviceId = map.get("deviceId");
      this.deviceName = map.get("deviceName");
      this.description = map.get("description");
      this.gcmId = map.get("gcmId");
      this.accessToken = map.get("accessToken");
      this.version = map.get("version");
      this.imei = map.get("imei");
      this.phoneNumber = map.get("phoneNumber");
    }
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void toMap(Map<String,String> map){
        // Each string is copied only when it is non-null and non-empty; for example, with
        // deviceName "" and version "2", the map gains version="2" but no deviceName key.
        if( this.account != null && this.account.length() > 0 ){
          map.put("account", this.account);
        }
        if( this.deviceId != null && this.deviceId.length() > 0 ){
          map.put("deviceId", this.deviceId);
        }
        if( this.deviceName != null && this.deviceName.length() > 0 ){
          map.put("deviceName", this.deviceName);
        }
        if( this.description != null && this.description.length() > 0 ){
            map.put("description", this.description);
        }
        if( this.gcmId != null && this.gcmId.length() > 0 ){
          map.put("gcmId", this.gcmId);
        }

        if( this.accessToken != null && this.accessToken.length() > 0 ){
          map.put("accessToken", this.accessToken);
        }

        if( this.version != null && this.version.length() > 0 ){
          map.put("version", this.version);
        }

        if( this.imei != null && this.imei.length() > 0 ){
          map.put("imei", this.imei);
        }

        if( this.phoneNumber != null && this.phoneNumber.length() > 0 ){
          map.put("phoneNumber", this.phoneNumber);
        }
    }
    public String getDeviceName() {
        return deviceName;
    }
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getGcmId() {
        return gcmId;
    }
    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }
    public String getAccessToken() {
      return accessToken;
    }
    public void setAccessToken(String accessToken) {
      this.accessToken = accessToken;
    }
    public String getVersion() {
      return version;
    }
    public void setVersion(String version) {
      this.version = version;
    }
    public String getImei() {
      return imei;
    }
    public void setImei(String imei) {
      this.imei = imei;
    }
    public String getPhoneNumber() {
      return phoneNumber;
    }
    public void setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
    }
    /**
     * Prints all nine fields in declaration order, each followed by a comma, with null fields
     * shown as "null".
     */
    public String toString(){
        return new StringBuffer().append(" account:"+getAccount()+",").append(" deviceId:"+getDeviceId()+",")
            .append(" deviceName:"+getDeviceName()+",").append(" description:"+getDescription()+",")
            .append(" gcmId:"+getGcmId()+",").append(" accessToken:"+getAccessToken()+",")
            .append(" version:"+getVersion()+",").append(" imei:"+getImei()+",")
            .append(" phoneNumber:"+getPhoneNumber()+",").toString();
    }
}
