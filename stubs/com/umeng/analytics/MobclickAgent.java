// Stand-in for umeng analytics' MobclickAgent (an analytics service, not rebuilt): it sends nothing and keeps
// each reported event in memory, in order, where getEvents() reads them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One reported event: its id, its single value (or null) and its attributes (or null). */
    public static final class Event {
        public final String id;
        public final String value;
        public final Map<String, Object> attributes;

        Event(String id, String value, Map<String, Object> attributes) {
            this.id = id;
            this.value = value;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return id + (value != null ? "=" + value : "") + (attributes != null ? attributes : "");
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new Event(eventId, null, null));
    }

    public static void onEvent(Context context, String eventId, String value) {
        EVENTS.add(new Event(eventId, value, null));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        EVENTS.add(new Event(eventId, null, attributes == null ? null : new HashMap<>(attributes)));
    }

    /** The events reported so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
