/*
 * Abstract base for app audit records that adds a name, package, version and system-app flag to
 * the date and audit type of AuditRecord. Subclasses call super.fromMap and super.toMap before
 * handling their own keys, so one flat map carries every level. accept still throws here, so each
 * concrete subclass must override it.
 */
package com.sydetec.guard.model;

import java.util.Map;

/**
 * appName (string)
 * - application name.
 *
 * appPackage (string)
 * - application package.
 * - Optional.
 *
 * appVersion (string)
 * - package version
 * - Optional
 *
 * systemApp (string[true/false])
 * - Determines whether the package is a system application or not
 * - Optional
 */
public abstract class AppRecord extends AuditRecord{
    private String appName;
    private String appPackage;
    private String appVersion;
    private Boolean systemApp;

    @Override
    public <T extends ModelVisitor>T accept(T visitor) {
        // The message carries the runtime class name, which shows in the trace which subclass
        // lacks an override.
        throw new RuntimeException("Visitor support not implemented in derived class "+getClass().getName());
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public void fromMap(Map<String,String> data) {
        super.fromMap(data);
        appName = data.get("appName");
        appPackage = data.get("appPackage");
        appVersion = data.get("appVersion");
        String buf;
        buf = data.get("systemApp");
        // Boolean parsing gives true only for "true" in any case, so "yes" or "1" yield false
        // rather than an error. Unlike the string fields, the flag keeps its previous value when
        // the key is absent.
        if( buf != null ) systemApp = new Boolean(buf);
    }

    public String getAppPackage() {
        return appPackage;
    }

    @Override
    public void toMap(Map<String,String> data) {
        super.toMap(data);
        if( appName != null && appName.length() > 0 ) data.put("appName",appName);
        if( appPackage != null && appPackage.length() > 0 ) data.put("appPackage",appPackage);
        if( appVersion != null && appVersion.length() > 0 ) data.put("appVersion",appVersion);
        // The flag is written whenever it is set, so false is stored as "false" rather than
        // omitted.
        if( systemApp != null ) data.put("systemApp",systemApp.toString());
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Boolean isSystemApp() {
        return systemApp;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append(super.toString()+", ")
                .append(" appName:"+getAppName()+",")
                .append(" appPackage:"+getAppPackage()+",")
                .append(" appVersion:"+getAppVersion()+",")
                .append(" systemApp:"+isSystemApp()+",")
                .toString();
    }

}
