/*
 * Stand-in for Umeng's MobclickAgent (analytics, not served by any registry): sends nothing; it
 * keeps each event in memory ("id {key=value}") and logs it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    /**
     * Unlike Umeng's SDK, which reports the event to its analytics service, this stub only logs
     * the text and keeps it in events.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        String event = eventId + " " + map;
        synchronized (events) {
            events.add(event);
        }
        Log.i("MobclickAgent", event);
    }
}
