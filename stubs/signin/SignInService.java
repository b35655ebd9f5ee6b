/*
 * Stand-in for the maker's sign-in service (account authentication), which is not rebuilt: it
 * signs an account in by looking it up among the back-end's user records (GET /admin/user/info
 * with the account as the record id; see server.BackendServer) and hands back that record. It
 * checks no password: any password is taken for an account the back-end holds. The app's sign-in
 * screen (LoginActivity) stores the record as the signed-in user.
 */
package signin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class SignInService {
    /** The back-end path of the user records; a record's id is its account. */
    public static final String USER_PATH = "/admin/user/info";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private SignInService() {
    }

    /** The account cannot be signed in; the message says why. */
    public static class SignInException extends IOException {
        public SignInException(String message) {
            super(message);
        }
    }

    /**
     * Signs account in against the back-end at server (its base URL, e.g. http://127.0.0.1:8080)
     * and returns the account's user record (a JSON object). Blocks on the network: call it off
     * the main thread. An account the back-end does not hold is refused with "账号不存在".
     */
    public static JsonObject signIn(String server, String account, String password) throws IOException {
        HttpUrl base = HttpUrl.parse(server);
        if (base == null) {
            throw new SignInException("登录服务地址无效");
        }
        HttpUrl url = base.newBuilder()
                .encodedPath(USER_PATH)
                .addQueryParameter("id", account)
                .build();
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new SignInException("登录失败（" + response.code() + "）");
            }
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonElement data = envelope.get("data");
            if (data == null || !data.isJsonObject()) {
                throw new SignInException("账号不存在");
            }
            return data.getAsJsonObject();
        }
    }
}
