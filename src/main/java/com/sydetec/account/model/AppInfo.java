/*
 * Mutable bean for an app's name and a boxed Integer version that may be null; AppInfoCodec
 * encodes it, and toString gives " name:x, version:3," for name x and version 3.
 */
package com.sydetec.account.model;

public class AppInfo {
    private String name;
    private Integer  version;
    public String getName() { return name;}
    public void   setVersion(Integer version) { this.version = version;}
    public void   setName(String name) { this.name = name;}
    public Integer getVersion() { return version;}
    @Override
    public String toString() {
        return new StringBuffer()
            .append(" name:"+getName()+",")
            .append(" version:"+getVersion()+",")
        .toString();
    }
}
