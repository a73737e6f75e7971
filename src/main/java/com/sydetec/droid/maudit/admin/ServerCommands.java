package com.sydetec.droid.maudit.admin;

import android.os.Bundle;

import com.sydetec.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The extras of one push message, which the server sends as strings.
 */
public class ServerCommands {
    private final Bundle extras;

    public ServerCommands(Bundle extras) {
        this.extras = extras;
    }

    public String getString(String key) {
        return extras.getString(key);
    }

    /** def when the extra is missing or empty; a non-numeric value throws. */
    public int getInt(String key, int def) {
        String value = getString(key);
        return StringUtils.isEmpty(value) ? def : Integer.parseInt(value.trim());
    }

    /** "true" in any case is true; anything else, or a missing extra, is false. */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    /** Every string extra by name, in the bundle's order. */
    public Map<String, String> toParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                params.put(key, (String) value);
            }
        }
        return params;
    }
}
