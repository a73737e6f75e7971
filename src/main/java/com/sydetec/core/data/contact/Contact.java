package com.sydetec.core.data.contact;

import java.util.ArrayList;
import java.util.List;

/**
 * An address-book contact as backed up: its name and its e-mails, phones and postal addresses.
 */
public class Contact {
    private String name;
    private final List<EmailEntry> emails = new ArrayList<EmailEntry>();
    private final List<PhoneEntry> phones = new ArrayList<PhoneEntry>();
    private final List<PostalAddress> addresses = new ArrayList<PostalAddress>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<EmailEntry> getEmails() { return emails; }
    public List<PhoneEntry> getPhones() { return phones; }
    public List<PostalAddress> getAddresses() { return addresses; }
}
