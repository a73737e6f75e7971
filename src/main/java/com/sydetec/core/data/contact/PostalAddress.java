package com.sydetec.core.data.contact;

/**
 * A postal address of a contact with its type label ("Home", "Work", "Other").
 */
public class PostalAddress {
    private final String street;
    private final String city;
    private final String region;
    private final String postcode;
    private final String country;
    private final String type;

    public PostalAddress(String street, String city, String region, String postcode, String country, String type) {
        this.street = street;
        this.city = city;
        this.region = region;
        this.postcode = postcode;
        this.country = country;
        this.type = type;
    }

    public String getStreet() { return street; }
    public String getCity() { return city; }
    public String getRegion() { return region; }
    public String getPostcode() { return postcode; }
    public String getCountry() { return country; }
    public String getType() { return type; }
}
