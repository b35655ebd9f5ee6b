package cn.gallerix.core.base.eventbus;

/**
 * A message posted through EventBusUtils.sendEvent. code says what happened; page names the
 * screen (usually its TAG) the event is meant for; type tells apart tabs or lists of one screen;
 * data is the payload. Fields not given stay null or 0.
 */
public class Event<T> {
    private String page;
    private int type;
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public Event(String page, int code) {
        this.page = page;
        this.code = code;
    }

    public Event(String page, T data) {
        this.page = page;
        this.data = data;
    }

    public Event(String page, int code, T data) {
        this.page = page;
        this.code = code;
        this.data = data;
    }

    public Event(String page, int type, int code, T data) {
        this.page = page;
        this.type = type;
        this.code = code;
        this.data = data;
    }

    public String getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
