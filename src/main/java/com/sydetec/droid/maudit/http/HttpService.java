package com.sydetec.droid.maudit.http;

import android.location.Location;

import com.sydetec.base.model.contact.BackupContact;
import com.sydetec.core.data.contact.EmailEntry;
import com.sydetec.core.data.contact.PhoneEntry;
import com.sydetec.core.data.contact.PostalAddress;
import com.sydetec.core.data.model.LicenseInfo;
import com.sydetec.droid.common.messaging.MessageRecord;
import com.sydetec.droid.common.startup.DeviceState;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.ServerEndpoints;
import com.sydetec.droid.maudit.backuplist.BackupItem;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Blocking calls to the app's server; call them off the main thread. Every address is built from
 * the base URL setting (ServerEndpoints.getBaseUrl), read again on each call. Accounts are named
 * by the registered e-mail.
 *
 * A contacts backup holds one contact a line: id, name, phones, emails and addresses separated by
 * tabs; entries of a list by ";", each "type:value"; an address value is
 * "street|city|region|postcode|country".
 */
public class HttpService {
    /** Nearby places are searched within this many kilometres. */
    static final int NEARBY_RADIUS_KM = 10;

    private static String url(String path) {
        return ServerEndpoints.getBaseUrl() + path;
    }

    private static String enc(String value) {
        return AndroidUtils.urlEncode(value == null ? "" : value);
    }

    private static String accountName() {
        return DeviceState.getInstance().getAccountName();
    }

    /**
     * Registers the account of the registered e-mail, once per name on the server, and returns its
     * id, which the settings keep as the app's unique id (the SOS location link, the buy page).
     */
    public String getAccountId() {
        try {
            String id = HttpUtils.fetchText(url("/register?email=" + enc(accountName()))).trim();
            AuditApp.getSettings().setUniqId(id);
            return id;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Looks up the account of a partner customer id, registering it on first use. */
    public String fetchCustomer(String customerId) throws IOException {
        return HttpUtils.fetchText(url("/register?email=" + enc(customerId))).trim();
    }

    /**
     * Sends a key and the amount paid for activation for this account; the reply is "key=value"
     * lines (valid, response, activationTime, expirationTime, ...). The licence record and the
     * callback stay with the caller.
     */
    public byte[] activateLicense(String amount, LicenseInfo license, String key, Object callback) throws IOException {
        return HttpUtils.fetchBytesOf(url("/license/activate?key=" + enc(key) + "&amount=" + enc(amount)
                + "&account=" + enc(accountName())));
    }

    /** Writes the server's licence reply ("key=value" lines) for the product key to outFile. */
    public void downloadLicense(File outFile, String productKey, boolean confirmed) throws IOException {
        HttpUtils.downloadBytes(url("/license/download?key=" + enc(productKey) + "&confirmed=" + confirmed
                + "&account=" + enc(accountName())), outFile);
    }

    /** The licence the server holds for this account, as "name,id[,tag]". */
    public MessageRecord fetchLicenseMessage() throws IOException {
        return new MessageRecord(HttpUtils.fetchText(url("/license/message?account=" + enc(accountName()))).trim());
    }

    /**
     * Fills deviceNames and devices, in the same order, with the account's devices that have a
     * backup and the time of their last one.
     */
    public void fetchDevices(String accountName, List<String> deviceNames, List<BackupItem> devices) throws IOException {
        String text = HttpUtils.fetchText(url("/devices?account=" + enc(accountName)));
        for (String line : text.split("\n")) {
            if (line.trim().length() == 0) continue;
            String[] cols = line.split("\t");
            deviceNames.add(cols[0]);
            devices.add(new BackupItem(cols[0], cols.length > 1 ? cols[1].trim() : "-1"));
        }
    }

    /** The number of contacts in this account's backup of the device. */
    public int countContacts(String device) {
        try {
            return Integer.parseInt(HttpUtils.fetchText(url("/contacts/count?account=" + enc(accountName())
                    + "&device=" + enc(device))).trim());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Contacts start (inclusive) to end (exclusive) of the account's backup of the device. */
    public List<BackupContact> fetchContacts(String account, String device, int start, int end) {
        String text;
        try {
            text = HttpUtils.fetchText(url("/contacts?account=" + enc(account) + "&device=" + enc(device)
                    + "&start=" + start + "&end=" + end));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<BackupContact> contacts = new ArrayList<BackupContact>();
        for (String line : text.split("\n")) {
            if (line.trim().length() == 0) continue;
            String[] cols = (line + "\t\t\t\t").split("\t", -1);
            BackupContact contact = new BackupContact();
            contact.setId(cols[0]);
            contact.setName(cols[1]);
            for (String[] e : entries(cols[2])) contact.getPhones().add(new PhoneEntry(e[1], e[0]));
            for (String[] e : entries(cols[3])) contact.getEmails().add(new EmailEntry(e[1], e[0]));
            for (String[] e : entries(cols[4])) {
                String[] a = (e[1] + "||||").split("\\|", -1);
                contact.getAddresses().add(new PostalAddress(a[0], a[1], a[2], a[3], a[4], e[0]));
            }
            contacts.add(contact);
        }
        return contacts;
    }

    // "type:value;type:value" as {type, value} pairs
    private static List<String[]> entries(String list) {
        List<String[]> out = new ArrayList<String[]>();
        for (String entry : list.split(";")) {
            if (entry.length() == 0) continue;
            int colon = entry.indexOf(':');
            out.add(colon < 0 ? new String[] {"", entry} : new String[] {entry.substring(0, colon), entry.substring(colon + 1)});
        }
        return out;
    }

    /**
     * Places of the type (1 police, 0 hospitals) near the location, nearest first, as a serial
     * list of NearbyPlace rows (GeoSampleRowMapper).
     */
    public byte[] fetchNearby(Location location, int type) throws IOException {
        return HttpUtils.fetchBytesOf(url("/nearby?lat=" + location.getLatitude() + "&lon=" + location.getLongitude()
                + "&type=" + type + "&radius=" + NEARBY_RADIUS_KM));
    }

    /** The address of the signature rules (true) or of the known-apps list (false). */
    public String getDownloadUrl(boolean signatures) {
        return url("/download/" + (signatures ? "signatures.xml" : "knownapps.txt"));
    }

    public void download(String fileUrl, File targetFile) throws IOException {
        HttpUtils.downloadBytes(fileUrl, targetFile);
    }

    /** Downloads the signature rules (true) or the known-apps list (false) to targetFile. */
    public void downloadTo(boolean signatures, File targetFile) throws IOException {
        download(getDownloadUrl(signatures), targetFile);
    }

    /**
     * Downloads this account's enterprise policy (true) or parental control (false) to targetFile,
     * a record file as the app keeps it (RecordSchema).
     */
    public void downloadPolicy(boolean enterprise, File targetFile) throws IOException {
        download(url("/policy?account=" + enc(accountName()) + "&type=" + (enterprise ? "enterprise" : "parental")), targetFile);
    }
}
