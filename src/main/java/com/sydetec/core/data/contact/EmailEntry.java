package com.sydetec.core.data.contact;

/**
 * An e-mail address of a contact with its type label ("Home", "Work" ...).
 */
public class EmailEntry {
    private final String value;
    private final String type;

    public EmailEntry(String value, String type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() { return value; }
    public String getType() { return type; }
}
