/*
 * Audit record that adds a contactId string to the AuditRecord fields and stores it in maps under
 * the key "contactId".
 */
package com.sydetec.guard.model;

import java.util.Map;

public class Contact extends AuditRecord{
    private String contactId;
    @Override
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public Contact(){}
    public String getContactId() {
        return contactId;
    }
    @Override
    public void fromMap(Map<String,String> map){
      super.fromMap(map);
      // Assigned even when the key is absent, so a map without it resets contactId to null.
      this.contactId = map.get("contactId");
    }
    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
    @Override
    public void toMap(Map<String,String> map){
        super.toMap(map);
        // An empty contactId is not written, so it comes back as null after a round trip.
        if( this.contactId != null && this.contactId.length() > 0 ){
          map.put("contactId", this.contactId);
        }
    }
    public String toString(){
        return new StringBuffer().append(super.toString()+", ")
            .append(" contactId:"+getContactId()+",").toString();
    }
}
