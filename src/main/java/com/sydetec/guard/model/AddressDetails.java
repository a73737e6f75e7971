/*
 * Holds one postal address as mutable fields, each with its own getter and setter and no
 * validation. A text type and a numeric type id sit side by side, and nothing here keeps them
 * consistent.
 */
package com.sydetec.guard.model;

public class AddressDetails {
    private String type;
    private Integer typeId;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String postalCode;

    public String getType() { return type; }

    public void setTypeId(Integer typeId) { this.typeId = typeId; }

    public void setType(String type) { this.type = type; }

    public Integer getTypeId() { return typeId; }

    public void setAddress1(String address1) { this.address1 = address1; }

    public String getAddress1() { return address1; }

    public void setAddress2(String address2) { this.address2 = address2; }

    public String getAddress2() { return address2; }

    public void setCity(String city) { this.city = city; }

    public String getCity() { return city; }

    public void setState(String state) { this.state = state; }

    public String getState() { return state; }

    public void setCountry(String country) { this.country = country; }

    public String getCountry() { return country; }

    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }

    public String getPostalCode() { return postalCode; }

    /**
     * Appends each field as " name:value," in a fixed order. Any unset field prints as null
     * through string concatenation, and the text keeps a trailing comma. For example, setting only
     * city to Lyon gives " type:null, typeId:null, address1:null, address2:null, city:Lyon, ..."
     * ending in "postalCode:null,".
     */
    @Override
    public String toString() {
        final StringBuffer sbuf = new StringBuffer();
        return
            sbuf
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
