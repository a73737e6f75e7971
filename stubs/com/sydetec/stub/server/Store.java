// Stand-in for the app server's storage: accounts, backups, files, messages, places and policies
// kept as plain files in the server's data folder (see AppServer for the layout).
package com.sydetec.stub.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

class Store {
    private final File dir;
    private final File accounts;
    private final File acks;

    Store(File dir) throws IOException {
        this.dir = dir;
        for (String sub : new String[] {"backups", "files", "messages"}) {
            File d = new File(dir, sub);
            if (!d.isDirectory() && !d.mkdirs()) throw new IOException("cannot make " + d);
        }
        this.accounts = new File(dir, "accounts.properties");
        this.acks = new File(dir, "acks.properties");
    }

    /** The account id for this name, made on first registration. */
    synchronized String register(String name) throws IOException {
        Properties p = load(accounts);
        String id = p.getProperty(name);
        if (id == null) {
            id = String.valueOf(1000 + p.size() + 1);
            p.setProperty(name, id);
            save(p, accounts);
        }
        return id;
    }

    /** An account named by its id or by its registered name; null when unknown. */
    synchronized String resolve(String account) throws IOException {
        if (account == null) return null;
        Properties p = load(accounts);
        if (p.containsKey(account)) return p.getProperty(account);
        return p.containsValue(account) ? account : null;
    }

    /** The account's device folders that hold a backup, by name. */
    List<File> devices(String account) throws IOException {
        List<File> out = new ArrayList<>();
        String id = resolve(account);
        if (id == null) return out;
        File[] devices = new File(new File(dir, "backups"), id).listFiles(File::isDirectory);
        if (devices == null) return out;
        Arrays.sort(devices);
        for (File d : devices) {
            File[] files = d.listFiles(File::isFile);
            if (files != null && files.length > 0) out.add(d);
        }
        return out;
    }

    static long lastModified(File deviceDir) {
        long last = -1;
        File[] files = deviceDir.listFiles(File::isFile);
        if (files != null) for (File f : files) last = Math.max(last, f.lastModified());
        return last;
    }

    /**
     * The contacts of a device's latest contacts backup (its newest contacts*.data file), one line
     * each.
     */
    List<String> contacts(String account, String device) throws IOException {
        String id = resolve(account);
        if (id == null) return Collections.emptyList();
        File[] files = new File(new File(new File(dir, "backups"), id), name(device))
                .listFiles((d, n) -> n.startsWith("contacts") && n.endsWith(".data"));
        if (files == null || files.length == 0) return Collections.emptyList();
        File latest = Collections.max(Arrays.asList(files), Comparator.comparingLong(File::lastModified));
        return AppServer.lines(Files.readAllBytes(latest.toPath()));
    }

    /**
     * Keeps an uploaded backup file; a later upload of the same file replaces it. An account name
     * not registered yet is registered by its first upload.
     */
    void saveBackup(String account, String device, String fileName, byte[] data) throws IOException {
        String id = resolve(account);
        if (id == null) id = register(account);
        File d = new File(new File(new File(dir, "backups"), id), name(device));
        if (!d.isDirectory() && !d.mkdirs()) throw new IOException("cannot make " + d);
        Files.write(new File(d, name(fileName)).toPath(), data);
    }

    /** A file under files/, or null when there is none. */
    File file(String path) throws IOException {
        File root = new File(dir, "files").getCanonicalFile();
        File f = new File(root, path).getCanonicalFile();
        return f.isFile() && f.toPath().startsWith(root.toPath()) ? f : null;
    }

    /** The account's policy of the type, or null when it has none. */
    File policy(String account, String type) throws IOException {
        String id = resolve(account);
        File f = id == null ? null : new File(new File(new File(dir, "policies"), id), name(type) + ".data");
        return f != null && f.isFile() ? f : null;
    }

    /** Keeps the account's policy of the type; an account name not registered yet is registered. */
    void savePolicy(String account, String type, byte[] data) throws IOException {
        String id = resolve(account);
        if (id == null) id = register(account);
        File d = new File(new File(dir, "policies"), id);
        if (!d.isDirectory() && !d.mkdirs()) throw new IOException("cannot make " + d);
        Files.write(new File(d, name(type) + ".data").toPath(), data);
    }

    /** Messages numbered above num, in order; each carries its "num". */
    List<Map<String, String>> messagesAfter(int num) throws IOException {
        List<Map<String, String>> out = new ArrayList<>();
        for (File f : messageFiles()) {
            if (number(f) <= num) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("num", String.valueOf(number(f)));
            Properties p = load(f);
            for (String k : p.stringPropertyNames()) m.put(k, p.getProperty(k));
            out.add(m);
        }
        return out;
    }

    /** Keeps a message under the next number, which comes back. */
    synchronized int saveMessage(Map<String, String> message) throws IOException {
        Properties p = new Properties();
        p.putAll(message);
        int num = newestMessage() + 1;
        save(p, new File(new File(dir, "messages"), num + ".properties"));
        return num;
    }

    /** The newest message's number; 0 while there is none. */
    int newestMessage() {
        File[] files = messageFiles();
        return files.length == 0 ? 0 : number(files[files.length - 1]);
    }

    /** The message files, by number. */
    private File[] messageFiles() {
        File[] files = new File(dir, "messages").listFiles((d, n) -> n.matches("\\d+\\.properties"));
        if (files == null) return new File[0];
        Arrays.sort(files, Comparator.comparingInt(Store::number));
        return files;
    }

    synchronized void ack(String account, int num) throws IOException {
        Properties p = load(acks);
        p.setProperty(key(account), String.valueOf(num));
        save(p, acks);
    }

    synchronized int lastAck(String account) throws IOException {
        return Integer.parseInt(load(acks).getProperty(key(account), "0"));
    }

    static final class Place {
        int type;
        double lat, lon, distance;
        String name, address;
    }

    /** Places of the type within radiusKm of the point, nearest first, each with its distance. */
    List<Place> nearby(int type, double lat, double lon, double radiusKm) throws IOException {
        List<Place> out = new ArrayList<>();
        for (Place p : places(lat, lon)) {
            if (p.type == type && p.distance <= radiusKm) out.add(p);
        }
        return out;
    }

    /** The held place nearest the point, of any type; null when none is held. */
    Place nearest(double lat, double lon) throws IOException {
        List<Place> all = places(lat, lon);
        return all.isEmpty() ? null : all.get(0);
    }

    private List<Place> places(double lat, double lon) throws IOException {
        List<Place> out = new ArrayList<>();
        File f = new File(dir, "places.txt");
        if (!f.isFile()) return out;
        for (String line : AppServer.lines(Files.readAllBytes(f.toPath()))) {
            if (line.startsWith("#")) continue;
            String[] c = line.split("\t");
            Place p = new Place();
            p.type = Integer.parseInt(c[0].trim());
            p.lat = Double.parseDouble(c[1].trim());
            p.lon = Double.parseDouble(c[2].trim());
            p.name = c.length > 3 ? c[3] : "";
            p.address = c.length > 4 ? c[4] : "";
            p.distance = km(lat, lon, p.lat, p.lon);
            out.add(p);
        }
        out.sort(Comparator.comparingDouble(p -> p.distance));
        return out;
    }

    // great-circle distance
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String key(String account) throws IOException {
        String id = resolve(account);
        return id == null ? account : id;
    }

    private static int number(File f) {
        return Integer.parseInt(f.getName().substring(0, f.getName().indexOf('.')));
    }

    // one path segment only
    private static String name(String s) {
        if (s == null || s.isEmpty() || s.contains("/") || s.contains("\\") || s.equals("..") || s.equals(".")) {
            throw new IllegalArgumentException("bad name " + s);
        }
        return s;
    }

    private static Properties load(File f) throws IOException {
        Properties p = new Properties();
        if (f.isFile()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static void save(Properties p, File f) throws IOException {
        try (OutputStream out = new FileOutputStream(f)) {
            p.store(new java.io.OutputStreamWriter(out, StandardCharsets.UTF_8), null);
        }
    }
}
