package cn.gallerix.core.base.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one way onto the default EventBus. register and unregister may be called more than
 * once for the same subscriber (BaseActivity registers every screen, some register again).
 */
public class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    public static void sendEventClick(EventClick eventClick) {
        EventBus.getDefault().post(eventClick);
    }
}
