package com.sydetec.droid.maudit.util;

import com.sydetec.util.OrderedProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Key/value properties read from and written to a file, keeping their order.
 */
public class PropertyMap extends OrderedProperties {

    /** Reads the file; a missing or unreadable file leaves the map empty. */
    public PropertyMap load(File file) {
        loadQuietly(file);
        return this;
    }

    public void save(File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            store(out);
        } finally {
            out.close();
        }
    }
}
