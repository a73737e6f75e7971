/*
 * Audit record for upload and download data amounts split into mobile, wifi and roaming, each held
 * as a nullable Long. fromMap parses each amount from its string key after the AuditRecord fields,
 * and toMap writes each non-null amount with Long.toString, so a value that is set survives a
 * round trip. Amounts missing from the map keep their previous values rather than becoming null.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class DataUsage extends AuditRecord{
    /**
     * Nullable, so an absent value can be told apart from zero; a zero amount is still written to
     * the map as "0".
     */
    private Long mobileUploadData;
    private Long mobileDownloadData;
    private Long wifiUploadData;
    private Long wifiDownloadData;
    private Long roamingUploadData;
    private Long roamingDownloadData;
    @Override
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public DataUsage(){}
    public Long getMobileUploadData() {
        return mobileUploadData;
    }
    @Override
    public void fromMap(Map<String,String> map){
      super.fromMap(map);
      String mobileUploadDataS = map.get("mobileUploadData");
      if(mobileUploadDataS != null ){
        // new Long throws NumberFormatException for text such as "12.5", or for values outside the
        // long range such as "9223372036854775808".
        this.mobileUploadData = new Long(mobileUploadDataS);
      }
      String mobileDownloadDataS = map.get("mobileDownloadData");
      if(mobileDownloadDataS != null ){
        this.mobileDownloadData = new Long(mobileDownloadDataS);
      }
      String wifiUploadDataS = map.get("wifiUploadData");
      if(wifiUploadDataS != null ){
        this.wifiUploadData = new Long(wifiUploadDataS);
      }
      String wifiDownloadDataS = map.get("wifiDownloadData");
      if(wifiDownloadDataS != null ){
        this.wifiDownloadData = new Long(wifiDownloadDataS);
      }
      // The roaming fields use the keys "romaingUploadData" and "romaingDownloadData" rather than
      // their field names; toMap writes the same keys, so renaming one means changing both methods
      // together.
      String romaingUploadDataS = map.get("romaingUploadData");
      if(romaingUploadDataS != null ){
        this.roamingUploadData = new Long(romaingUploadDataS);
      }
      String romaingDownloadDataS = map.get("romaingDownloadData");
      if(romaingDownloadDataS != null ){
        this.roamingDownloadData = new Long(romaingDownloadDataS);
      }
    }
    public Long getMobileDownloadData() {
        return mobileDownloadData;
    }
    @Override
    public void toMap(Map<String,String> map){
        super.toMap(map);
        // Only non-null amounts are written; for example, wifiUploadData 2048 becomes the entry
        // wifiUploadData="2048", which fromMap parses back to 2048.
        if( this.mobileUploadData != null ){
          map.put("mobileUploadData", this.mobileUploadData.toString());
        }
        if( this.mobileDownloadData != null ){
          map.put("mobileDownloadData", this.mobileDownloadData.toString());
        }
        if( this.wifiUploadData != null ){
          map.put("wifiUploadData", this.wifiUploadData.toString());
        }
        if( this.wifiDownloadData != null ){
          map.put("wifiDownloadData", this.wifiDownloadData.toString());
        }
        if( this.roamingUploadData != null ){
          map.put("romaingUploadData", this.roamingUploadData.toString());
        }
        if( this.roamingDownloadData != null ){
          map.put("romaingDownloadData", this.roamingDownloadData.toString());
        }
    }
    public Long getWifiUploadData() {
        return wifiUploadData;
    }
    public Long getWifiDownloadData() {
        return wifiDownloadData;
    }
    public Long getRoamingUploadData() {
        return roamingUploadData;
    }
    public Long getRoamingDownloadData() {
        return roamingDownloadData;
    }
    public String toString(){
        return new StringBuffer().append(super.toString()+", ")
            .append(" mobileUploadData:"+getMobileUploadData()+",").append(" mobileDownloadData:"+getMobileDownloadData()+",")
            .append(" wifiUploadData:"+getWifiUploadData()+",").append(" wifiDownloadData:"+getWifiDownloadData()+",")
            .append(" romaingUploadData:"+getRoamingUploadData()+",").append(" romaingDownloadData:"+getRoamingDownloadData()+",").toString();
    }
}
