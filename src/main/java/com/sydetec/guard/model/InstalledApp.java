/*
 * Holds a mutable snapshot of one installed application, with plain accessors and a one-line
 * toString.
 */
package com.sydetec.guard.model;

public class InstalledApp {
    private Long date;
    private String appName;
    private String appPackage;
    private String appVersion;
    private Boolean systemApp;
    /**
     * The install status is a bare Integer. This class defines and checks no values for it, so the
     * meaning of each code rests with whoever sets it.
     */
    private Integer installStatus;

    public Long getDate() { return date; }

    public void setSystemApp(Boolean systemApp) { this.systemApp = systemApp; }

    public void setInstallStatus(Integer installStatus) { this.installStatus = installStatus; }

    public void setDate(Long date) { this.date = date; }

    public void setAppName(String appName) { this.appName = appName; }

    public String getAppName() { return appName; }

    public void setAppPackage(String appPackage) { this.appPackage = appPackage; }

    public String getAppPackage() { return appPackage; }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public String getAppVersion() { return appVersion; }

    public Boolean getSystemApp() { return systemApp; }

    public Integer getInstallStatus() { return installStatus; }

    /**
     * Prints the six fields as " name:value," pairs, with null for any field not yet set.
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
                .append(" date:"+getDate()+",")
                .append(" appName:"+getAppName()+",")
                .append(" appPackage:"+getAppPackage()+",")
                .append(" appVersion:"+getAppVersion()+",")
                .append(" systemApp:"+getSystemApp()+",")
                .append(" installStatus:"+getInstallStatus()+",")
            .toString();
    }

}
