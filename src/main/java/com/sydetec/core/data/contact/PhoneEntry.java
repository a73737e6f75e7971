package com.sydetec.core.data.contact;

/**
 * A phone number of a contact with its type label ("Mobile", "Home" ...).
 */
public class PhoneEntry {
    private final String number;
    private final String type;

    public PhoneEntry(String number, String type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() { return number; }
    public String getType() { return type; }
}
