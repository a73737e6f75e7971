/*
 * Holds a mutable record tying one permission name to an app package at a given date, with plain
 * getters, setters and a one-line toString.
 */
package com.sydetec.guard.model;

public class PermissionUsage {
    private Long date;
    private String appPackage;
    private String permName;

    public Long getDate() { return date; }

    public void setDate(Long date) { this.date = date; }

    public void setAppPackage(String appPackage) { this.appPackage = appPackage; }

    public String getAppPackage() { return appPackage; }

    public void setPermName(String permName) { this.permName = permName; }

    public String getPermName() { return permName; }

    /**
     * Prints the date, package and permission name as " name:value," pairs, with null where unset
     * and a trailing comma.
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
                .append(" date:"+getDate()+",")
                .append(" appPackage:"+getAppPackage()+",")
                .append(" permName:"+getPermName()+",")
            .toString();
    }

}
