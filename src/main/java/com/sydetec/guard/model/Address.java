/*
 * Holds a postal address as strings plus a numeric type id, and converts it to and from a flat
 * string map keyed by the field names. fromMap fills fields from the map and toMap writes them
 * back, so toMap output can be fed to fromMap. accept hands the address to a ModelVisitor, and
 * toString prints every field, nulls included.
 */
package com.sydetec.guard.model;

import java.util.Map;

public class Address {
    private String type;
    private Integer typeId;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String postalCode;

    /**
     * Passes this to the visitor's Address overload and returns the same visitor, so a caller can
     * read the visitor's result in one expression.
     */
    public <T extends ModelVisitor>T accept(T visitor) {
        visitor.visit(this);
        return visitor;
    }

    public String getType() {
        return type;
    }

    /**
     * String fields are overwritten even when their key is missing, which sets them to null.
     * typeId changes only when "typeId" is present, and a non-numeric value throws
     * NumberFormatException.
     */
    public void fromMap(Map<String,String> data) {
        type = data.get("type");
        String buf = data.get("typeId");
        if( buf != null )  typeId = new Integer(buf);
        address1 = data.get("address1");
        address2 = data.get("address2");
        city = data.get("city");
        state = data.get("state");
        country = data.get("country");
        postalCode = data.get("postalCode");
    }

    public Integer getTypeId() {
        return typeId;
    }

    /**
     * Adds only set, non-empty values, so with type "Home", typeId 1 and everything else null, the
     * map gains just "type" and "typeId". Keys already in the map are left alone unless
     * overwritten here.
     */
    public void toMap(Map<String,String> data) {
        if( type != null && type.length() > 0 ) data.put("type",type);
        if( typeId != null ) data.put("typeId",typeId.toString());
        if( address1 != null && address1.length() > 0 ) data.put("address1",address1);
        if( address2 != null && address2.length() > 0 ) data.put("address2",address2);
        if( city != null && city.length() > 0 ) data.put("city",city);
        if( state != null && state.length() > 0 ) data.put("state",state);
        if( country != null && country.length() > 0 ) data.put("country",country);
        if( postalCode != null && postalCode.length() > 0 ) data.put("postalCode",postalCode);
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append(" type:"+getType()+",")
                .append(" typeId:"+getTypeId()+",")
                .append(" address1:"+getAddress1()+",")
                .append(" address2:"+getAddress2()+",")
                .append(" city:"+getCity()+",")
                .append(" state:"+getState()+",")
                .append(" country:"+getCountry()+",")
                .append(" postalCode:"+getPostalCode()+",")
                .toString();
    }

}
