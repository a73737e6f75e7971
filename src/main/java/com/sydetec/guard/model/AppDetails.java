/*
 * Carries descriptive data about one application, filled through setters and printed as a single
 * line by toString.
 */
package com.sydetec.guard.model;

public class AppDetails {
    private String appName;
    private String appPkg;
    private String versionCode;
    private String versionName;
    private String signer;
    /**
     * The date is kept as a raw Long, and nothing in this class fixes its unit or epoch, so
     * callers must agree on both.
     */
    private Long date;

    public String getAppName() { return appName; }

    public void setDate(Long date) { this.date = date; }

    public void setAppName(String appName) { this.appName = appName; }

    public String getAppPkg() { return appPkg; }

    public void setAppPkg(String appPkg) { this.appPkg = appPkg; }

    public String getVersionCode() { return versionCode; }

    public void setVersionCode(String versionCode) { this.versionCode = versionCode; }

    public String getVersionName() { return versionName; }

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public String getSigner() { return signer; }

    public void setSigner(String signer) { this.signer = signer; }

    public Long getDate() { return date; }

    /**
     * Renders the six fields as " name:value," pairs in declaration order. Any unset field shows
     * as null, and a trailing comma follows the last pair.
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
                .append(" appName:"+getAppName()+",")
                .append(" appPkg:"+getAppPkg()+",")
                .append(" versionCode:"+getVersionCode()+",")
                .append(" versionName:"+getVersionName()+",")
                .append(" signer:"+getSigner()+",")
                .append(" date:"+getDate()+",")
            .toString();
    }

}
