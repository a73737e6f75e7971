/*
 * Audit record with five string fields: app name, package, version code, version name and signer.
 * Its map form extends the AuditRecord map but stores the package under "appPkg". Both fromMap and
 * toMap run the AuditRecord step first, so date and audit type travel in the same map.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class AppInfoRecord extends AuditRecord{
    private String appName;
    private String packageName;
    private String versionCode;
    private String versionName;
    private String signer;

    @Override
    public <T extends ModelVisitor>T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public void fromMap(Map<String,String> data) {
        // A missing key resets the matching field to null rather than keeping its earlier value.
        super.fromMap(data);
        appName = data.get("appName");
        packageName = data.get("appPkg");
        versionCode = data.get("versionCode");
        versionName = data.get("versionName");
        signer = data.get("signer");
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void toMap(Map<String,String> data) {
        // Empty strings are dropped like nulls, so after a round trip through the map an empty
        // field comes back as null.
        super.toMap(data);
        if( appName != null && appName.length() > 0 ) data.put("appName",appName);
        if( packageName != null && packageName.length() > 0 ) data.put("appPkg",packageName);
        if( versionCode != null && versionCode.length() > 0 ) data.put("versionCode",versionCode);
        if( versionName != null && versionName.length() > 0 ) data.put("versionName",versionName);
        if( signer != null && signer.length() > 0 ) data.put("signer",signer);
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getSigner() {
        return signer;
    }

    @Override
    public String toString() {
        // Starts with the base text, then appends each field with its map key as label. Unset
        // fields print as "null".
        return new StringBuffer()
                .append(super.toString()+", ")
                .append(" appName:"+getAppName()+",")
                .append(" appPkg:"+getPackageName()+",")
                .append(" versionCode:"+getVersionCode()+",")
                .append(" versionName:"+getVersionName()+",")
                .append(" signer:"+getSigner()+",")
                .toString();
    }
}
