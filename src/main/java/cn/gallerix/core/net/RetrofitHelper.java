package cn.gallerix.core.net;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL (Gson bodies, RxJava2 Observables, one shared OkHttp client,
 * enqueued calls answered on the main thread).
 * <p>
 * Setting: when the Java system property {@code gallerix.server} is set (e.g.
 * http://127.0.0.1:18080), a URL whose host ends in ".example" has its scheme, host and port
 * replaced by that server's; its path and query are kept. Unset, URLs stay as written.
 */
public class RetrofitHelper {
    public static final String SERVER_PROPERTY = "gallerix.server";

    private static final Map<String, RetrofitHelper> INSTANCES = new HashMap<>();
    private static OkHttpClient client;

    private final Retrofit retrofit;

    private RetrofitHelper(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                // Call.enqueue callbacks on the main thread, as Retrofit does on Android
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The helper for baseUrl (after {@link #resolveUrl}); a missing trailing "/" is added.
     */
    public static synchronized RetrofitHelper getInstance(String baseUrl) {
        String url = resolveUrl(baseUrl);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        RetrofitHelper helper = INSTANCES.get(url);
        if (helper == null) {
            helper = new RetrofitHelper(url);
            INSTANCES.put(url, helper);
        }
        return helper;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Points a "*.example" URL at the server named by {@code gallerix.server}; any other URL, or
     * every URL while the property is unset, is returned unchanged.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.trim().isEmpty()) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl target = HttpUrl.parse(server.trim());
        if (parsed == null || target == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        return parsed.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
