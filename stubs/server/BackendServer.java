/*
 * Stand-in for the app's back-end (the maker's servers behind the *.example base URLs, which can't
 * be had): a small HTTP server on 127.0.0.1 that keeps records per request path in memory and
 * answers every Retrofit call of the app by a few generic rules, in the app's envelope
 * {"code":200,"msg":"success","data":...} (BaseResBean, read by BaseHttpObserver).
 * The app reaches it through the system property gallerix.server (read by RetrofitHelper).
 *
 * Data folder (the run's or a test's input): every *.json file under it is given to the request
 * path of its relative name without ".json", e.g. data/enter/entInfoExter/page/login.json holds
 * the records of POST /enter/entInfoExter/page/login. A file holds a JSON array of records (a
 * record's id field is "id") or any other JSON value, which is then the fixed answer of its path.
 * A file named <path>.raw.json is its path's answer as it is, without the envelope (a service with
 * its own reply format, e.g. the update check); one named <path>.one.json holds records of which
 * a request gets the first that matches its fields (an object, null data when none does: a look-up
 * by a code, e.g. /erp/tracechain/byUrl by "url"). The files in the folder's top-level uploads/ are
 * files the server holds, served at GET /file/info/<name> like uploaded ones.
 *
 * Rules, for a request to path P (its query parameters and JSON or form body fields together are
 * its fields; current/page/pageNum/pageNo and size/limit/pageSize are paging fields; the fields
 * of a nested object such as "param" are filters like the top-level ones):
 * - List: with paging fields, P's records (for P = <E>/page also the records that saves to <E>/save
 *   or <E> stored) that match the filters, as a BaseResListBean page
 *   {"records", "total", "current", "size", "pages"} (current from 1, size 10 when not given).
 *   A filter of digits only must equal the record's field; other filters match a field that
 *   contains them (ignoring case); a filter on a field the record lacks, or an empty one, is not
 *   applied. Without paging fields: the matching records as a plain array, or, when an "id" field
 *   is sent, the record with that id (an object).
 * - Detail: when P holds nothing and its last segment is the id of a record its parent path holds
 *   (GET /x/get/7 and the records of /x/get), that record.
 * - Save: a POST or PUT with a body and no paging fields to a path that was not given an array
 *   stores the body as a record of P (a new id when it has none; merged into the stored record
 *   with the same id) and answers true, or the stored record when the app reads P's answer as
 *   the record (RecordStore.RECORD_SAVES), or P's fixed answer when it was given one.
 * - Update: a save to <E>/update whose body has an id is merged into the record with that id that
 *   <E>/page lists (given or saved), answering as a save does; when it lists none, it is a save of P.
 * - Risk level: /spentreview/spvfoodriskgrade/levels {entType, score} stores nothing and answers
 *   the food business risk level of the score: "A" up to 30, "B" up to 45, "C" up to 60, else "D".
 * - QR code: a save to a path of RecordStore.QR_SAVES (the exam launch) answers the address, in the
 *   upload's fullPath form, of a QR code PNG (zxing) holding the stored record's id, kept as a file.
 * - Upload: a multipart body stores each file part; the answer is {"fileName", "relativePath",
 *   "fullPath", "size"} of the first (UploadImageEntity), also stored as a record of P; the file is
 *   served at GET /file/info/<fileName> (the app's file URL form).
 * - A path that holds nothing answers an empty page to a list request and null data otherwise.
 * Every request is logged per path (RecordStore.requests) so a test can read what was posted.
 *
 * Run: java -cp <classes> server.BackendServer [port (0: a free one)] [data folder]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {
    /** The setting that points the app at this server (RetrofitHelper.SERVER_PROPERTY). */
    public static final String PROPERTY = "gallerix.server";
    /** Path under which uploaded files are served. */
    public static final String FILE_PATH = "/file/info/";

    private final RecordStore store = new RecordStore();
    private HttpServer http;
    private ExecutorService executor;

    public RecordStore store() {
        return store;
    }

    /** Loads the *.json files of dir (see the header); returns this. */
    public BackendServer load(File dir) throws IOException {
        store.load(dir);
        return this;
    }

    /** Gives path its records (a JSON array text) or its fixed answer; returns this. */
    public BackendServer give(String path, String json) {
        store.give(path, JsonParser.parseString(json));
        return this;
    }

    /** Gives path a value built in code (a list of maps or beans, a bean, ...); returns this. */
    public BackendServer give(String path, Object value) {
        store.give(path, new Gson().toJsonTree(value));
        return this;
    }

    /**
     * Starts on 127.0.0.1:port (0: a free port) and returns the port. The server's threads are
     * daemons, so it never keeps the JVM alive by itself.
     */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            return port();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        // the dispatcher thread takes its daemon flag from the thread that starts it
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return port();
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value for the gallerix.server setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        BackendServer server = new BackendServer().load(data);
        server.start(port);
        System.out.println("back-end stand-in on " + server.url() + " with data from " + data
                + " (set -D" + PROPERTY + "=" + server.url() + ")");
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            String name = RecordStore.normalize(path).startsWith(FILE_PATH)
                    ? RecordStore.normalize(path).substring(FILE_PATH.length()) : null;
            byte[] file = name == null ? null : store.file(name);
            if ("GET".equals(method) && file != null) {
                String type = store.fileType(name);
                exchange.getResponseHeaders().set("Content-Type",
                        type != null ? type : "application/octet-stream");
                send(exchange, 200, file);
                return;
            }
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            byte[] raw = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : url();
            JsonElement data;
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                data = upload(method, path, query, raw, type, base);
            } else {
                JsonElement body = null;
                if (raw.length > 0) {
                    String text = new String(raw, StandardCharsets.UTF_8);
                    if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                        body = new Gson().toJsonTree(form(text));
                    } else if (!text.trim().isEmpty()) {
                        body = JsonParser.parseString(text);
                    }
                }
                data = store.answer(method, path, query, body);
                if (store.isRaw(path)) {
                    send(exchange, 200, new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (RecordStore.QR_SAVES.contains(RecordStore.normalize(path)) && data.isJsonObject()) {
                    String id = data.getAsJsonObject().get("id").getAsString();
                    data = new JsonPrimitive(base + FILE_PATH + store.storeFile("qr.png", "image/png", qrCode(id)));
                }
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.add("data", data);
            reply(exchange, 200, envelope);
        } catch (JsonParseException | IllegalArgumentException e) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 400);
            envelope.addProperty("msg", "bad request: " + e.getMessage());
            reply(exchange, 400, envelope);
        } catch (RuntimeException e) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "stand-in error: " + e);
            reply(exchange, 500, envelope);
        } finally {
            exchange.close();
        }
    }

    /**
     * Stores the file parts of a multipart body and answers the first one's names and URLs; the
     * form fields go into the stored record too.
     */
    private JsonElement upload(String method, String path, Map<String, String> query, byte[] raw,
                               String type, String base) {
        String boundary = null;
        for (String param : type.split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new IllegalArgumentException("multipart body without boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        JsonObject first = null;
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(raw, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = Math.max(headerEnd + 4, next - 2); // CRLF before the next delimiter
            byte[] content = new byte[contentEnd - (headerEnd + 4)];
            System.arraycopy(raw, headerEnd + 4, content, 0, content.length);
            String partName = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName != null) {
                String partType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        partType = line.substring(13).trim();
                    }
                }
                if (partType == null || partType.contains("*") || partType.startsWith("multipart/")) {
                    partType = URLConnection.guessContentTypeFromName(fileName);
                }
                String stored = store.storeFile(fileName, partType, content);
                if (first == null) {
                    first = new JsonObject();
                    first.addProperty("fileName", stored);
                    first.addProperty("relativePath", FILE_PATH.substring(1) + stored);
                    first.addProperty("fullPath", base + FILE_PATH + stored);
                    first.addProperty("size", String.valueOf(content.length));
                }
            } else if (partName != null) {
                fields.addProperty(partName, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        JsonObject record = first != null ? first.deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            record.add(e.getKey(), e.getValue());
        }
        store.keep(method, path, query, record);
        return first != null ? first : JsonNull.INSTANCE;
    }

    /** A PNG of a QR code holding text. */
    private static byte[] qrCode(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String headerParam(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String param : line.split(";")) {
                String p = param.trim();
                if (p.startsWith(name + "=")) {
                    String value = p.substring(name.length() + 1);
                    return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1
                            ? value.substring(1, value.length() - 1) : value;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** "a=1&b=x%20y" -> {a=1, b=x y}; null or "" -> {}. */
    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, JsonObject envelope) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
