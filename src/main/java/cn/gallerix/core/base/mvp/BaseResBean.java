package cn.gallerix.core.base.mvp;

import java.io.Serializable;

/**
 * The back-end envelope: {"code":200,"msg":"...","data":...}. Code 200 means success; any other
 * code carries the reason in msg.
 */
public class BaseResBean<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Same value as getMsg.
     */
    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
