// Stand-in for the app's server (its maker's service, which can't be had here): a plain HTTP server
// on localhost answering the calls the app makes through maudit.http.HttpService, the uploads of
// common.sync (HttpUtils/MultipartUploader), the reverse geocoder of AndroidUtils and the billing
// pages. Its data lives in the folder given at its start; the licence and billing calls always
// refuse or answer unpaid. Nothing here but the name service's stand-in (MessageNumberNames)
// depends on the app.
package com.sydetec.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Data folder layout (made on start when missing):
 * <pre>
 * accounts.properties          account name (e-mail or Google account) = account id
 * backups/ID/DEVICE/FILE       uploaded backups; the newest contacts*.data holds the contacts,
 *                              one a line
 * files/NAME                   downloads (signatures.xml, knownapps.txt, apks, pages)
 * messages/NUM.properties      inbox messages (keys such as MESSAGE, LINK, IMG_URL)
 * acks.properties              account id = last message number it acknowledged
 * places.txt                   TYPE tab LAT tab LON tab NAME tab ADDRESS; TYPE as the app asks
 *                              (1 police, 0 hospital)
 * policies/ID/TYPE.data        the account's admin policy (TYPE enterprise or parental), a record
 *                              file as the app keeps it
 * </pre>
 * Run alone: {@code java -cp target/classes com.sydetec.stub.server.AppServer DATA_DIR [PORT]}; the
 * port defaults to 8080, the port of the app's default base URL.
 */
public class AppServer {
    private final File dataDir;
    private final HttpServer http;
    private final Store store;
    private volatile BiConsumer<String, Map<String, String>> pushListener;
    private long lastMessageId;

    private AppServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.store = new Store(dataDir);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/register", this::register);
        route("/devices", this::devices);
        route("/contacts/count", this::countContacts);
        route("/contacts", this::contacts);
        route("/upload", this::upload);
        route("/license", this::license);
        route("/download/", this::download);
        route("/policy", this::policy);
        route("/messages", this::messages);
        route("/nearby", this::nearby);
        route("/maps/api/geocode/json", this::geocode);
        route("/push", this::push);
        route("/buy", this::unpaid);
        route("/webservice/billme/", this::unpaid);
    }

    /** Starts on localhost; port 0 takes a free one. */
    public static AppServer start(File dataDir, int port) throws IOException {
        AppServer server = new AppServer(dataDir, port);
        server.http.start();
        MessageNumberNames.publish("localhost", server.store.newestMessage());
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: AppServer DATA_DIR [PORT]");
            System.exit(2);
        }
        AppServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("server " + server.getUrl() + " data " + server.dataDir.getAbsolutePath());
    }

    /** The base URL the app's setting (ServerEndpoints "baseUrl") takes, with no closing "/". */
    public String getUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Who gets push messages: the start driver hands them to the app's push listener. */
    public void setPushListener(BiConsumer<String, Map<String, String>> listener) {
        this.pushListener = listener;
    }

    /** Gives the account (its name or id) an admin's policy of the type (enterprise, parental). */
    public void setPolicy(String account, String type, byte[] record) throws IOException {
        store.savePolicy(account, type, record);
    }

    /** Stores an inbox message (keys such as MESSAGE, LINK, IMG_URL) that no push brings; its number comes back. */
    public int storeMessage(Map<String, String> message) throws IOException {
        int num = store.saveMessage(message);
        MessageNumberNames.publish("localhost", num);
        return num;
    }

    /** Sends a command with its extras to a device; false when no listener takes it. */
    public boolean push(String device, Map<String, String> extras) {
        BiConsumer<String, Map<String, String>> listener = pushListener;
        if (listener == null) return false;
        // each message gets its id and sending time, as the app's push handler reads them
        Map<String, String> message = new LinkedHashMap<>(extras);
        message.putIfAbsent("MSG_ID", String.valueOf(++lastMessageId));
        message.putIfAbsent("MSG_CREATED_TIME", String.valueOf(System.currentTimeMillis()));
        listener.accept(device, message);
        return true;
    }

    private interface Call {
        void handle(HttpExchange ex, Map<String, String> q) throws IOException;
    }

    private void route(String path, Call call) {
        http.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    call.handle(ex, query(ex.getRequestURI().getRawQuery()));
                } catch (RuntimeException e) {
                    reply(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
                } finally {
                    ex.close();
                }
            }
        });
    }

    // registration: an account for the name sent, made once; its id comes back
    private void register(HttpExchange ex, Map<String, String> q) throws IOException {
        text(ex, store.register(required(q, "email")));
    }

    // devices of an account that have a backup: NAME tab LAST-BACKUP-MILLIS, a line each
    private void devices(HttpExchange ex, Map<String, String> q) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (File device : store.devices(q.get("account"))) {
            sb.append(device.getName()).append('\t').append(Store.lastModified(device)).append('\n');
        }
        text(ex, sb.toString());
    }

    private void countContacts(HttpExchange ex, Map<String, String> q) throws IOException {
        text(ex, String.valueOf(store.contacts(q.get("account"), required(q, "device")).size()));
    }

    // contacts start (inclusive) to end (exclusive) of the device's backup, a line each
    private void contacts(HttpExchange ex, Map<String, String> q) throws IOException {
        List<String> all = store.contacts(q.get("account"), required(q, "device"));
        int start = Math.max(0, Integer.parseInt(q.getOrDefault("start", "0")));
        int end = Math.min(all.size(), Integer.parseInt(q.getOrDefault("end", String.valueOf(all.size()))));
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) sb.append(all.get(i)).append('\n');
        text(ex, sb.toString());
    }

    // multipart/form-data POST with one file; the reply starts with "OK" when stored
    private void upload(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, "text/plain", new byte[0]);
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new IllegalArgumentException("not multipart");
        Multipart.Part file = Multipart.filePart(readAll(ex.getRequestBody()), type.substring(b + 9).trim());
        if (file == null) throw new IllegalArgumentException("no file part");
        store.saveBackup(required(q, "account"), required(q, "device"), file.fileName, file.data);
        text(ex, "OK");
    }

    // a licence server stand-in gives no licence, whatever the key, voucher or amount
    private void license(HttpExchange ex, Map<String, String> q) throws IOException {
        if (ex.getRequestURI().getPath().endsWith("/message")) {
            reply(ex, 403, "text/plain", "no licence".getBytes(StandardCharsets.UTF_8));
        } else {
            text(ex, "valid=false\nresponse=This licence key could not be activated\n");
        }
    }

    private void download(HttpExchange ex, Map<String, String> q) throws IOException {
        file(ex, store.file(ex.getRequestURI().getPath().substring("/download/".length())));
    }

    // policy?account=NAME&type=enterprise|parental: the account's policy file
    private void policy(HttpExchange ex, Map<String, String> q) throws IOException {
        file(ex, store.policy(q.get("account"), required(q, "type")));
    }

    private static void file(HttpExchange ex, File f) throws IOException {
        if (f == null) {
            reply(ex, 404, "text/plain", new byte[0]);
        } else {
            reply(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        }
    }

    // the JSON list of messages newer than the account's last acknowledged one; with lastmsg,
    // records that acknowledgement instead
    private void messages(HttpExchange ex, Map<String, String> q) throws IOException {
        String account = required(q, "account");
        if (q.containsKey("lastmsg")) {
            store.ack(account, Integer.parseInt(q.get("lastmsg")));
            text(ex, "OK");
            return;
        }
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> m : store.messagesAfter(store.lastAck(account))) {
            if (sb.length() > 1) sb.append(',');
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, String> e : m.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(Json.quote(e.getKey())).append(':').append(Json.quote(e.getValue()));
            }
            sb.append('}');
        }
        reply(ex, 200, "application/json", sb.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    // places of the asked type within radius km of lat,lon, nearest first, in the app's serial
    // list layout: int count, then per place a presence byte, lat, lon, name, address, distance km
    private void nearby(HttpExchange ex, Map<String, String> q) throws IOException {
        List<Store.Place> places = store.nearby(Integer.parseInt(required(q, "type")),
                Double.parseDouble(required(q, "lat")), Double.parseDouble(required(q, "lon")),
                Double.parseDouble(q.getOrDefault("radius", "10")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(places.size());
        for (Store.Place p : places) {
            out.writeByte(1);
            out.writeDouble(p.lat);
            out.writeDouble(p.lon);
            writeString(out, p.name);
            writeString(out, p.address);
            out.writeDouble(p.distance);
        }
        reply(ex, 200, "application/octet-stream", bytes.toByteArray());
    }

    // reverse geocoding: the address of the held place nearest the point, in the geocoder's JSON
    private void geocode(HttpExchange ex, Map<String, String> q) throws IOException {
        String[] ll = required(q, "latlng").split(",");
        Store.Place p = store.nearest(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
        String body = p == null ? "{\"results\":[],\"status\":\"ZERO_RESULTS\"}"
                : "{\"results\":[{\"formatted_address\":" + Json.quote(p.address) + "}],\"status\":\"OK\"}";
        reply(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    // push?device=TOKEN&COMMAND=...&other extras
    private void push(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<String, String> extras = new LinkedHashMap<>(q);
        String device = extras.remove("device");
        if (device == null) throw new IllegalArgumentException("device missing");
        text(ex, push(device, extras) ? "OK" : "NO LISTENER");
    }

    // carrier and web-store billing stand-in: nothing is ever paid here
    private void unpaid(HttpExchange ex, Map<String, String> q) throws IOException {
        String body = "<html><body><p>Payment not completed.</p>"
                + "<p>status=unpaid</p></body></html>";
        reply(ex, 200, "text/html", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        // the app reads the length as one unsigned byte
        String t = s == null ? "" : s;
        byte[] bs = t.getBytes(StandardCharsets.UTF_8);
        while (bs.length > 255) {
            t = t.substring(0, t.length() - 1);
            bs = t.getBytes(StandardCharsets.UTF_8);
        }
        out.writeByte(bs.length);
        out.write(bs);
    }

    private static String required(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException(name + " missing");
        return v;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void text(HttpExchange ex, String body) throws IOException {
        reply(ex, 200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** Splits a multipart/form-data body and finds its file part. */
    static final class Multipart {
        static final class Part {
            String fileName;
            byte[] data;
        }

        static Part filePart(byte[] body, String boundary) {
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int headStart = pos + delim.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (headEnd < 0) return null;
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
                if (next < 0) return null;
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                int fn = head.indexOf("filename=\"");
                if (fn >= 0) {
                    Part part = new Part();
                    part.fileName = head.substring(fn + 10, head.indexOf('"', fn + 10));
                    part.data = Arrays.copyOfRange(body, headEnd + 4, next);
                    return part;
                }
                pos = next + 2;
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    /** Writes JSON strings. */
    static final class Json {
        static String quote(String s) {
            StringBuilder sb = new StringBuilder("\"");
            for (char c : (s == null ? "" : s).toCharArray()) {
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            return sb.append('"').toString();
        }
    }

    static List<String> lines(byte[] data) {
        List<String> out = new ArrayList<>();
        for (String line : new String(data, StandardCharsets.UTF_8).split("\r?\n")) {
            if (!line.trim().isEmpty()) out.add(line);
        }
        return out;
    }
}
