/*
 * User identity holding a type label, a numeric typeId and an email string, converted to and from
 * string maps under keys that match the field names.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class UserIdentity{

    private String type;
    private Integer typeId;
    private String email;
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public UserIdentity(){}
    public String getType() {
        return type;
    }
    /**
     * type and email are always overwritten and become null when absent, while typeId is replaced
     * only when its key exists; text such as "x" throws NumberFormatException.
     */
    public void fromMap(Map<String,String> map){
      this.type = map.get("type");
      String typeIdS = map.get("typeId");
      if( typeIdS != null ){
        this.typeId = new Integer(typeIdS);
      }
      this.email = map.get("email");
    }
    public Integer getTypeId() {
        return typeId;
    }
    public void toMap(Map<String,String> map){
        if( this.type != null && this.type.length() > 0 ){
          map.put("type", this.type);
        }
        if( this.typeId != null ){
          map.put("typeId", this.typeId.toString());
        }
        // An empty email is left out of the map, so after fromMap it is null rather than "".
        if( this.email != null && this.email.length() > 0 ){
          map.put("email", this.email);
        }
    }
    public String getEmail() {
        return email;
    }
    public String toString(){
        return new StringBuffer()
            .append(" type:"+getType()+",").append(" typeId:"+getTypeId()+",")
            .append(" email:"+getEmail()+",").toString();
    }
}
