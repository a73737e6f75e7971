/*
 * Mutable bean holding three nullable string credentials for an app: gcmId, accessToken and
 * license. AppAuthCodec reads and writes them in exactly this order.
 */
package com.sydetec.account.model;

public class AppAuth {
    private String gcmId;
    private String accessToken;
    private String license;
    public String getGcmId() { return gcmId;}
    public void   setGcmId(String gcmId) { this.gcmId = gcmId;}
    public String getAccessToken() { return accessToken;}
    public void   setAccessToken(String accessToken) { this.accessToken = accessToken;}
    public String getLicense() { return license;}
    public void   setLicense(String license) { this.license = license;}
    @Override
    public String toString() {
        // Each field prints as a leading space, key, colon, value and trailing comma, so null
        // fields show as null; for example " gcmId:a, accessToken:b, license:c,".
        return new StringBuffer()
            .append(" gcmId:"+getGcmId()+",")
            .append(" accessToken:"+getAccessToken()+",")
            .append(" license:"+getLicense()+",")
        .toString();
    }
}
