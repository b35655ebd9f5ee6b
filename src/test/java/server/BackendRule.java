package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the back-end stand-in (BackendServer) for a test and points the app at it:
 * <pre>
 *   &#64;Rule public BackendRule backend = new BackendRule("server/companies");
 *   ...
 *   backend.give("/enter/entInfoExter/page/login", records);   // or JSON text
 *   ... open the screen, act ...
 *   backend.posted("/extend/ricedetection/save")               // what the screen saved
 * </pre>
 * Before each test the server holds only the test's records: the *.json files of the given
 * folders (a folder on the test class path, e.g. under src/test/resources, or a directory path;
 * file a/b.json holds the records of path /a/b) and what give() adds. The system property
 * gallerix.server then names the server.
 * <p>
 * One server serves every test of a class loader on the same port (it is started on a free port
 * the first time and stays up; its threads are daemons), because the app's Retrofit services are
 * built once, with the address the setting named then.
 */
public class BackendRule extends ExternalResource {
    private static BackendServer shared;

    private final List<String> folders;
    private final Map<String, Object> pending = new LinkedHashMap<>();
    private boolean started;

    public BackendRule(String... folders) {
        this.folders = Arrays.asList(folders);
    }

    /** The running server, started on a free port at the first call. */
    public static synchronized BackendServer server() throws IOException {
        if (shared == null) {
            BackendServer server = new BackendServer();
            server.start(0);
            shared = server;
        }
        return shared;
    }

    @Override
    protected void before() throws Throwable {
        BackendServer server = server();
        server.store().clear();
        for (String folder : folders) {
            server.load(folder(folder));
        }
        started = true;
        for (Map.Entry<String, Object> e : pending.entrySet()) {
            give(e.getKey(), e.getValue());
        }
        pending.clear();
        System.setProperty(BackendServer.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        started = false;
    }

    /**
     * Gives path its records: JSON text (an array of records, or a fixed answer), or a value built
     * in the test (a list of maps or beans, a bean). Replaces what path held.
     */
    public BackendRule give(String path, Object value) {
        if (!started) {
            pending.put(path, value);
        } else if (value instanceof String) {
            shared.give(path, (String) value);
        } else {
            shared.give(path, value);
        }
        return this;
    }

    /** The records path holds now: the given ones, then those saves stored (with their ids). */
    public List<JsonElement> records(String path) {
        return shared.store().records(path);
    }

    /** Every request to path, oldest first, as {"method", "query", "body"}. */
    public List<JsonObject> requests(String path) {
        return shared.store().requests(path);
    }

    /** The bodies sent to path, oldest first (requests without a body left out). */
    public List<JsonElement> posted(String path) {
        List<JsonElement> bodies = new ArrayList<>();
        for (JsonObject request : requests(path)) {
            if (!request.get("body").isJsonNull()) {
                bodies.add(request.get("body"));
            }
        }
        return bodies;
    }

    /** An uploaded file's bytes by the fileName the upload answered, or null. */
    public byte[] file(String name) {
        return shared.store().file(name);
    }

    public String url() {
        return shared.url();
    }

    private File folder(String name) throws URISyntaxException {
        URL url = getClass().getClassLoader().getResource(name);
        if (url != null && "file".equals(url.getProtocol())) {
            return new File(url.toURI());
        }
        File dir = new File(name);
        if (dir.isDirectory()) {
            return dir;
        }
        throw new IllegalArgumentException("no data folder " + name);
    }
}
