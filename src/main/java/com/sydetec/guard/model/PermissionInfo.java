/*
 * A permission described by four strings, name, description, protection level and group, with map
 * keys that match the field names. fromMap overwrites all four, so absent keys become null, and
 * toMap writes only non-empty values; an empty string therefore reads back as null.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class PermissionInfo{
    private String name;
    private String description;
    private String protectionLevel;
    private String group;
    /**
     * Returns the visitor that was passed in, still typed as T, after it has visited this object.
     */
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public PermissionInfo(){}
    public String getName() {
        return name;
    }
    public void fromMap(Map<String,String> map){
      this.name = map.get("name");
      this.description = map.get("description");
      this.protectionLevel = map.get("protectionLevel");
      this.group = map.get("group");
    }
    public String getDescription() {
        return description;
    }
    public void toMap(Map<String,String> map){
        // Skipping empty strings keeps those keys out of the map instead of storing "" entries;
        // for example, group "" adds no group key.
        if( this.name != null && this.name.length() > 0 ){
          map.put("name", this.name);
        }
        if( this.description != null && this.description.length() > 0 ){
          map.put("description", this.description);
        }
        if( this.protectionLevel != null && this.protectionLevel.length() > 0 ){
          map.put("protectionLevel", this.protectionLevel);
        }
        if( this.group != null && this.group.length() > 0 ){
          map.put("group", this.group);
        }
    }
    public String getProtectionLevel() {
        return protectionLevel;
    }
    public String getGroup() {
        return group;
    }
    public String toString(){
        return new StringBuffer().append(" name:"+getName()+",").append(" description:"+getDescription()+",")
            .append(" protectionLevel:"+getProtectionLevel()+",").append(" group:"+getGroup()+",").toString();
    }
}
