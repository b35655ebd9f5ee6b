package cn.gallerix.core.base.eventbus;

/**
 * A click inside a list or popup, posted through EventBusUtils.sendEventClick: code says which
 * control, data is the clicked item.
 */
public class EventClick<T> {
    private int code;
    private T data;

    public EventClick(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
