package cn.gallerix.core.net;

import cn.gallerix.core.base.mvp.BaseResBean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.EOFException;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Observer for the back-end calls. A BaseResBean with code 200 goes to onSuccess; another code, an
 * empty body, an HTTP error or a network error goes to onFailure with a code and a message that can
 * be shown as is. Any other payload type (e.g. Object) is handed to onSuccess unchecked.
 * onStart runs when the request is subscribed and onComplete after a delivered response (not after
 * an error).
 */
public abstract class BaseHttpObserver<T> extends DisposableObserver<T> {
    /** Code passed to onFailure when the server could not be reached. */
    public static final int CODE_NETWORK = -1;
    /** Code passed to onFailure when the body is empty or is not the expected JSON. */
    public static final int CODE_PARSE = -2;

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String msg);

    @Override
    public void onNext(T t) {
        if (t == null) {
            onFailure(CODE_PARSE, "返回数据为空");
            return;
        }
        if (t instanceof BaseResBean) {
            BaseResBean<?> bean = (BaseResBean<?>) t;
            if (bean.getCode() != 200) {
                onFailure(bean.getCode(), bean.getMsg());
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            onFailure(http.code(), httpErrorMessage(http));
        } else if (e instanceof EOFException || e instanceof JsonParseException
                || e instanceof NullPointerException) {
            // EOF: empty body; NullPointerException: a null body handed on by the call adapter
            onFailure(CODE_PARSE, "数据解析失败");
        } else if (e instanceof IOException) {
            onFailure(CODE_NETWORK, "网络连接失败，请检查您的网络");
        } else {
            onFailure(CODE_NETWORK, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * The msg of an error body in the envelope shape, else the HTTP reason phrase.
     */
    private static String httpErrorMessage(HttpException http) {
        try {
            ResponseBody body = http.response() != null ? http.response().errorBody() : null;
            if (body != null) {
                BaseResBean<?> bean = new Gson().fromJson(body.string(), BaseResBean.class);
                if (bean != null && bean.getMsg() != null && !bean.getMsg().isEmpty()) {
                    return bean.getMsg();
                }
            }
        } catch (Exception ignored) {
            // not an envelope: fall back to the status line
        }
        return "请求失败(" + http.code() + ") " + http.message();
    }
}
