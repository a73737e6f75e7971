package com.sydetec.droid.scan;

import com.sydetec.util.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the known-apps list (res/raw/knownapps, knownapps.txt) a line at a time. Each line is
 * "kind:value": package (a known app's package name), app (its name), signer (a signer hash of
 * good apps) or cert (a certificate hash known to sign malware). Lines starting with '#' and
 * lines of other kinds are skipped.
 */
public class KnownAppsHandler implements Callback<String, Object> {
    public final List<String> packageNames = new ArrayList<String>();
    public final List<String> appNames = new ArrayList<String>();
    public final List<String> signers = new ArrayList<String>();
    public final List<String> certHashes = new ArrayList<String>();

    @Override
    public Object apply(String line) {
        String text = line.trim();
        int sep = text.indexOf(':');
        if (text.startsWith("#") || sep <= 0) {
            return null;
        }
        String kind = text.substring(0, sep).trim();
        String value = text.substring(sep + 1).trim();
        if (value.length() == 0) {
            return null;
        }
        if (kind.equals("package")) {
            packageNames.add(value);
        } else if (kind.equals("app")) {
            appNames.add(value);
        } else if (kind.equals("signer")) {
            signers.add(value);
        } else if (kind.equals("cert")) {
            certHashes.add(value);
        }
        return null;
    }
}
