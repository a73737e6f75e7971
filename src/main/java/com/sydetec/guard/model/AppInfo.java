/*
 * An app identified by a display name and a package name, converted to and from string maps under
 * the keys "name" and "pkg".
 */
package com.sydetec.guard.model;

import java.util.Map;

public class AppInfo{
    private String name;
    private String packageName;
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public AppInfo(){}
    public String getName() {
        return name;
    }
    /**
     * Overwrites both fields, so a missing key resets that field to null.
     */
    public void fromMap(Map<String,String> map){
      this.name = map.get("name");
      this.packageName = map.get("pkg");
    }
    public String getPackageName() {
        return packageName;
    }
    public void toMap(Map<String,String> map){
        // Null and empty values are both skipped, so an empty name comes back as null after
        // fromMap.
        if( this.name != null && this.name.length() > 0 ){
          map.put("name", this.name);
        }
        if( this.packageName != null && this.packageName.length() > 0 ){
          map.put("pkg", this.packageName);
        }
    }
    public String toString(){
        return new StringBuffer().append(" name:"+getName()+",").append(" pkg:"+getPackageName()+",").toString();
    }
}
