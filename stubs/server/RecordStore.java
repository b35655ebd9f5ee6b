/*
 * Stand-in for the app's back-end (see BackendServer): the records it holds, per request path, and
 * the generic rules that answer a request from them. Written from the app's Retrofit interfaces;
 * no per-endpoint answers. BackendServer's header lists the rules.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordStore {
    /** Paging fields: the page number names, then the page size names. */
    static final List<String> PAGE_KEYS = Arrays.asList("current", "page", "pageNum", "pageNo");
    static final List<String> SIZE_KEYS = Arrays.asList("size", "limit", "pageSize");
    static final int DEFAULT_SIZE = 10;
    /**
     * The saves that the app reads back as the saved record (their Retrofit methods' BaseResBean
     * holds an entity); the other saves are read as String/Object and answer true.
     */
    static final Set<String> RECORD_SAVES = new HashSet<>(Arrays.asList(
            "/spentreview/spentreview/save",       // saveCheckTable: CheckTableEntity
            "/spentreview/spvfoodriskgrade/save",  // saveScore, saveRiskLevelStatic: RiskLevelScoreEntity
            "/spentreview/spvfoodriskgrade/saves", // saveReview, saveRiskLevelDynamic: SpentreviewVoBean
            "/spentreview/spvfoodrisk/save",       // saveRisk, saveRiskLevelFinal: SpvfoodriskBean
            "/extend/ricedetection/save",          // saveRiceDetection, addSuperviseRiceSample: RiceSampleEntity
            "/api/video/videouser"));              // addVideoDeviceData: DeviceEntity
    /** The saves answered with the address of a QR code picture of the stored record's id. */
    static final Set<String> QR_SAVES = new HashSet<>(Arrays.asList(
            "/exam/exampaper/add"));               // addExamPaper: the exam's QR code, loaded as a picture

    /** What the data folder or a test gave, per path: an array of records or a fixed answer. */
    private final Map<String, JsonElement> given = new HashMap<>();
    /** Paths whose fixed answer goes out as it is, without the envelope (files named *.raw.json). */
    private final Set<String> raw = new HashSet<>();
    /** Paths that answer one record, the first that matches (files named *.one.json). */
    private final Set<String> single = new HashSet<>();
    /** What saves stored, per path. */
    private final Map<String, List<JsonElement>> saved = new HashMap<>();
    /** Every request, per path: {"method", "query", "body"}. */
    private final Map<String, List<JsonObject>> requests = new HashMap<>();
    /** Uploaded files by stored name, and their content types. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private long nextId = 1000001;

    /** Forgets everything: given records, saves, requests and files. */
    public synchronized void clear() {
        given.clear();
        raw.clear();
        single.clear();
        saved.clear();
        requests.clear();
        files.clear();
        fileTypes.clear();
    }

    /** Gives path (e.g. "/enter/entinfo/page") its records (a JSON array) or its fixed answer. */
    public synchronized void give(String path, JsonElement value) {
        given.put(normalize(path), value);
        raw.remove(normalize(path));
        single.remove(normalize(path));
    }

    /** Whether path's answer goes out without the envelope (a service's own reply format). */
    public synchronized boolean isRaw(String path) {
        return raw.contains(normalize(path));
    }

    /**
     * Loads every *.json file under dir: file dir/a/b/c.json is given to path /a/b/c. A missing
     * dir loads nothing.
     */
    public synchronized void load(File dir) throws IOException {
        load(dir, "");
    }

    private void load(File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                load(child, prefix + "/" + child.getName());
            } else if ("/uploads".equals(prefix)) {
                // a file the server holds (e.g. an APK), served at /file/info/<name>
                files.put(child.getName(), Files.readAllBytes(child.toPath()));
                fileTypes.put(child.getName(), java.net.URLConnection.guessContentTypeFromName(child.getName()));
            } else if (child.getName().endsWith(".json")) {
                String name = child.getName();
                String text = new String(Files.readAllBytes(child.toPath()), StandardCharsets.UTF_8);
                boolean plain = name.endsWith(".raw.json");
                boolean one = name.endsWith(".one.json");
                String path = prefix + "/" + name.substring(0, name.length() - (plain || one ? 9 : 5));
                try {
                    give(path, JsonParser.parseString(text));
                    if (plain) {
                        raw.add(normalize(path));
                    }
                    if (one) {
                        single.add(normalize(path));
                    }
                } catch (RuntimeException e) {
                    throw new IOException("bad JSON in " + child + ": " + e.getMessage(), e);
                }
            }
        }
    }

    /** The records path holds: its given array (if it was given one), then what saves stored. */
    public synchronized List<JsonElement> records(String path) {
        List<JsonElement> list = collection(normalize(path));
        return list == null ? new ArrayList<>() : list;
    }

    /** The requests made to path, oldest first, each {"method", "query", "body"}. */
    public synchronized List<JsonObject> requests(String path) {
        List<JsonObject> list = requests.get(normalize(path));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** An uploaded file's bytes by its stored name, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized String fileType(String name) {
        return fileTypes.get(name);
    }

    /** Keeps an uploaded file; returns the name it is stored (and served) under. */
    public synchronized String storeFile(String originalName, String contentType, byte[] bytes) {
        String base = originalName == null ? "" : originalName.replaceAll(".*[/\\\\]", "");
        base = base.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (nextId++) + "_" + (base.isEmpty() ? "file" : base);
        files.put(name, bytes);
        fileTypes.put(name, contentType);
        return name;
    }

    /**
     * Answers one request: the envelope's data. query holds the URL's query parameters; body is
     * the parsed JSON or form body, or null when the request had none. A save stores the body.
     */
    public synchronized JsonElement answer(String method, String rawPath, Map<String, String> query,
                                           JsonElement body) {
        String path = normalize(rawPath);
        log(path, method, query, body);

        JsonObject params = new JsonObject();
        for (Map.Entry<String, String> e : query.entrySet()) {
            params.addProperty(e.getKey(), e.getValue());
        }
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }
        if ("/spentreview/spvfoodriskgrade/levels".equals(path)) {
            // a look-up, stores nothing: the food business risk level of the total score
            double score = params.get("score").getAsDouble();
            return new JsonPrimitive(score <= 30 ? "A" : score <= 45 ? "B" : score <= 60 ? "C" : "D");
        }
        boolean paged = has(params, PAGE_KEYS) || has(params, SIZE_KEYS);
        JsonElement fixed = given.get(path);
        boolean write = ("POST".equals(method) || "PUT".equals(method)) && body != null && !paged
                && (fixed == null || !fixed.isJsonArray());
        if (write) {
            JsonElement record = updated(path, body) ? body : save(path, body);
            return fixed != null ? fixed
                    : RECORD_SAVES.contains(path) || QR_SAVES.contains(path) ? record : new JsonPrimitive(true);
        }
        if (fixed != null && !fixed.isJsonArray()) {
            return fixed;
        }
        List<JsonElement> records = collection(path);
        if (records == null) {
            // a detail asked by a last path segment that is the id of a record the parent path holds
            int slash = path.lastIndexOf('/');
            List<JsonElement> parent = slash > 0 ? collection(path.substring(0, slash)) : null;
            if (parent != null && !paged) {
                return byId(parent, path.substring(slash + 1));
            }
            return paged ? page(new ArrayList<>(), params) : JsonNull.INSTANCE;
        }
        if (paged) {
            return page(filter(records, params), params);
        }
        if (params.has("id") && params.get("id").isJsonPrimitive()) {
            return byId(records, params.get("id").getAsString());
        }
        List<JsonElement> found = filter(records, params);
        if (single.contains(path)) {
            return found.isEmpty() ? JsonNull.INSTANCE : found.get(0);
        }
        JsonArray array = new JsonArray();
        for (JsonElement record : found) {
            array.add(record);
        }
        return array;
    }

    /** Logs a request and stores record as a record of its path (an upload's names). */
    synchronized void keep(String method, String rawPath, Map<String, String> query, JsonObject record) {
        String path = normalize(rawPath);
        log(path, method, query, record);
        save(path, record);
    }

    /**
     * Given array plus saved records, or null when path holds neither. A list <E>/page also holds
     * what the saves of its entity (to <E>/save or <E>) stored.
     */
    private List<JsonElement> collection(String path) {
        JsonElement fixed = given.get(path);
        List<JsonElement> stored = saved.get(path);
        String entity = path.endsWith("/page") ? path.substring(0, path.length() - 5) : null;
        for (String save : entity == null ? new ArrayList<String>() : Arrays.asList(entity + "/save", entity)) {
            if (saved.containsKey(save)) {
                stored = new ArrayList<>(stored == null ? new ArrayList<>() : stored);
                stored.addAll(saved.get(save));
            }
        }
        if ((fixed == null || !fixed.isJsonArray()) && stored == null) {
            return null;
        }
        List<JsonElement> list = new ArrayList<>();
        if (fixed != null && fixed.isJsonArray()) {
            for (JsonElement e : fixed.getAsJsonArray()) {
                list.add(e);
            }
        }
        if (stored != null) {
            list.addAll(stored);
        }
        return list;
    }

    /**
     * An <E>/update body with an id: merges it into the record with that id that <E>/page lists
     * (given or saved; its fields win). False when it lists none, and the body is stored under path.
     */
    private boolean updated(String path, JsonElement body) {
        String id = body.isJsonObject() ? text(body.getAsJsonObject().get("id")) : null;
        List<JsonElement> listed = path.endsWith("/update") && id != null
                ? collection(path.substring(0, path.length() - 7) + "/page") : null;
        JsonElement record = listed == null ? JsonNull.INSTANCE : byId(listed, id);
        if (!record.isJsonObject()) {
            return false;
        }
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            record.getAsJsonObject().add(e.getKey(), e.getValue());
        }
        return true;
    }

    /**
     * Stores a saved body under path. An object without an id gets a new one; one whose id a
     * stored record of path has is merged into that record (its fields win). Returns the record
     * as stored.
     */
    private JsonElement save(String path, JsonElement body) {
        List<JsonElement> stored = saved.computeIfAbsent(path, k -> new ArrayList<>());
        if (!body.isJsonObject()) {
            stored.add(body);
            return body;
        }
        JsonObject record = body.getAsJsonObject().deepCopy();
        String id = text(record.get("id"));
        if (id == null || id.isEmpty()) {
            record.addProperty("id", String.valueOf(nextId++));
            stored.add(record);
            return record;
        }
        for (int i = 0; i < stored.size(); i++) {
            JsonElement old = stored.get(i);
            if (old.isJsonObject() && id.equals(text(old.getAsJsonObject().get("id")))) {
                JsonObject merged = old.getAsJsonObject().deepCopy();
                for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                    merged.add(e.getKey(), e.getValue());
                }
                stored.set(i, merged);
                return merged;
            }
        }
        stored.add(record);
        return record;
    }

    private void log(String path, String method, Map<String, String> query, JsonElement body) {
        JsonObject entry = new JsonObject();
        entry.addProperty("method", method);
        JsonObject q = new JsonObject();
        for (Map.Entry<String, String> e : query.entrySet()) {
            q.addProperty(e.getKey(), e.getValue());
        }
        entry.add("query", q);
        entry.add("body", body == null ? JsonNull.INSTANCE : body);
        requests.computeIfAbsent(path, k -> new ArrayList<>()).add(entry);
    }

    private static JsonElement byId(List<JsonElement> records, String id) {
        for (JsonElement record : records) {
            if (record.isJsonObject() && id.equals(text(record.getAsJsonObject().get("id")))) {
                return record;
            }
        }
        return JsonNull.INSTANCE;
    }

    /**
     * The records that every filter matches. Filters are the request's fields other than paging,
     * with the fields of a nested object (e.g. "param") taken as filters too. A filter that is
     * empty, a list, or a field the record lacks is not applied.
     */
    static List<JsonElement> filter(List<JsonElement> records, JsonObject params) {
        Map<String, String> filters = new LinkedHashMap<>();
        collectFilters(params, filters, true);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement record : records) {
            if (!record.isJsonObject() || matches(record.getAsJsonObject(), filters)) {
                out.add(record);
            }
        }
        return out;
    }

    private static void collectFilters(JsonObject params, Map<String, String> filters, boolean top) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            String key = e.getKey();
            JsonElement value = e.getValue();
            if (top && (PAGE_KEYS.contains(key) || SIZE_KEYS.contains(key))) {
                continue;
            }
            if (value.isJsonObject() && top) {
                collectFilters(value.getAsJsonObject(), filters, false);
            } else if (value.isJsonPrimitive()) {
                String text = text(value);
                if (!text.isEmpty()) {
                    filters.put(key, text);
                }
            }
        }
    }

    /**
     * A filter of digits only (a code, id, year or state) must equal the record's value; any other
     * filter (a name, a date) matches a record value that contains it, ignoring case.
     */
    private static boolean matches(JsonObject record, Map<String, String> filters) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            JsonElement value = record.get(f.getKey());
            if (value == null || !value.isJsonPrimitive()) {
                continue;
            }
            String have = text(value);
            String want = f.getValue();
            boolean ok = want.matches("-?\\d+(\\.\\d+)?") ? have.equals(want)
                    : have.toLowerCase().contains(want.toLowerCase());
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** A BaseResListBean: {"records", "total", "current", "size", "pages"}. */
    static JsonObject page(List<JsonElement> records, JsonObject params) {
        int current = Math.max(1, number(params, PAGE_KEYS, 1));
        int size = number(params, SIZE_KEYS, DEFAULT_SIZE);
        if (size <= 0) {
            size = DEFAULT_SIZE;
        }
        int total = records.size();
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
            page.add(records.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("records", page);
        list.addProperty("total", total);
        list.addProperty("current", current);
        list.addProperty("size", size);
        list.addProperty("pages", (total + size - 1) / size);
        return list;
    }

    private static boolean has(JsonObject params, List<String> keys) {
        for (String key : keys) {
            if (params.has(key) && params.get(key).isJsonPrimitive()) {
                return true;
            }
        }
        return false;
    }

    private static int number(JsonObject params, List<String> keys, int fallback) {
        for (String key : keys) {
            JsonElement value = params.get(key);
            if (value != null && value.isJsonPrimitive()) {
                try {
                    return (int) Double.parseDouble(value.getAsString().trim());
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    /** A primitive's text, with a whole number written without ".0"; null for null. */
    static String text(JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return p.getAsString();
    }

    /** "/a//b/ " -> "/a/b": one leading slash, no trailing slash, no blanks around segments. */
    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String segment : path.split("/")) {
            String s = segment.trim();
            if (!s.isEmpty()) {
                sb.append('/').append(s);
            }
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
