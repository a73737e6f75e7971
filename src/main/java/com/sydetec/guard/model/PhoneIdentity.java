/*
 * Phone identity holding a type label, a numeric typeId and a number string, converted to and from
 * string maps under keys that match the field names.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class PhoneIdentity{

    private String type;
    private Integer typeId;
    private String number;
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public PhoneIdentity(){}
    public String getType() {
        return type;
    }
    /**
     * type and number are always assigned and become null when absent, while typeId changes only
     * when its key is present and must parse as an int.
     */
    public void fromMap(Map<String,String> map){
      this.type = map.get("type");
      String typeIdS = map.get("typeId");
      if( typeIdS != null ){
        this.typeId = new Integer(typeIdS);
      }
      this.number = map.get("number");
    }
    public Integer getTypeId() {
        return typeId;
    }
    public void toMap(Map<String,String> map){
        if( this.type != null && this.type.length() > 0 ){
          map.put("type", this.type);
        }
        // A typeId of 0 is still written as "0", since only null is skipped.
        if( this.typeId != null ){
          map.put("typeId", this.typeId.toString());
        }
        if( this.number != null && this.number.length() > 0 ){
          map.put("number", this.number);
        }
    }
    public String getNumber() {
        return number;
    }
    public String toString(){
        return new StringBuffer()
            .append(" type:"+getType()+",").append(" typeId:"+getTypeId()+",")
            .append(" number:"+getNumber()+",").toString();
    }
}
