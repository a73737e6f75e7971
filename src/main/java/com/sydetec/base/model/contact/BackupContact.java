package com.sydetec.base.model.contact;

import com.sydetec.core.data.contact.Contact;

/**
 * A contact of a device's backup, with the id it had on the backed-up device.
 */
public class BackupContact extends Contact {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
