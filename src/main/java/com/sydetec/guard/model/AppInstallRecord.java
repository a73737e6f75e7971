/*
 * Application record for an install event that adds an integer install status and an in-memory
 * list of PermissionInfo entries. Only the status passes through fromMap and toMap. The
 * permissions list is filled through getPermissions and appears only in toString.
 */
package com.sydetec.guard.model;

import java.util.ArrayList;
import java.util.Map;

public class AppInstallRecord extends AppRecord{
    private Integer installStatus;
    private ArrayList<PermissionInfo> permissions = new ArrayList<PermissionInfo>();

    @Override
    public <T extends ModelVisitor>T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    @Override
    public void fromMap(Map<String,String> data) {
        super.fromMap(data);
        String buf;
        buf = data.get("installStatus");
        // Left unchanged when the key is absent; a non-numeric value throws NumberFormatException.
        if( buf != null ) installStatus = new Integer(buf);
    }

    @Override
    public void toMap(Map<String,String> data) {
        super.toMap(data);
        if( installStatus != null ) data.put("installStatus",installStatus.toString());
    }

    public Integer getInstallStatus() {
        return installStatus;
    }

    /**
     * Returns the live list, so adding to it changes this record.
     */
    public ArrayList<PermissionInfo> getPermissions() {
        return permissions;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append(super.toString()+", ")
                .append(" installStatus:"+getInstallStatus()+",")
                .append(" permissions:["+getPermissions()+"],")
                .toString();
    }

}
