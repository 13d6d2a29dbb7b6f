/*
 * Stand-in for Umeng's analytics agent (not served by any registry): counts the events it is
 * given. Analytics stays off in this build (UM_APP_ID is null), so the app never calls it.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Integer> EVENTS = new HashMap<>();

    public static synchronized void onEvent(Context context, String key) {
        Integer n = EVENTS.get(key);
        EVENTS.put(key, n == null ? 1 : n + 1);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
