/*
 * Audit record carrying a latitude and a longitude as nullable Doubles, converted to and from
 * string maps after the AuditRecord fields.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class Location extends AuditRecord{
    private Double latitude;
    private Double longitude;
    @Override
    public <T extends ModelVisitor> T accept(T visitor){
      visitor.visit(this); return visitor;
    }
    public Location(){}
    public Double getLatitude() {
        return latitude;
    }
    @Override
    public void fromMap(Map<String,String> map){
      super.fromMap(map);
      String latitudeS = map.get("latitude");
      if( latitudeS != null ){
        // new Double accepts forms such as "-33.86", "1e2" or "NaN" and throws
        // NumberFormatException for other text; an absent key leaves the old value in place.
        this.latitude = new Double(latitudeS);
      }
      String longitudeS = map.get("longitude");
      if( longitudeS != null ){
        this.longitude = new Double(longitudeS);
      }
    }
    public Double getLongitude() {
        return longitude;
    }
    @Override
    public void toMap(Map<String,String> map){
        super.toMap(map);
        if( this.latitude != null ){
          // Double.toString output such as "151.21" parses back to the same double, so coordinates
          // survive a round trip exactly.
          map.put("latitude", this.latitude.toString());
        }
        if( this.longitude != null ){
          map.put("longitude", this.longitude.toString());
        }
    }
    public String toString(){
        return new StringBuffer().append(super.toString()+", ")
            .append(" latitude:"+getLatitude()+",").append(" longitude:"+getLongitude()+",").toString();
    }
}
