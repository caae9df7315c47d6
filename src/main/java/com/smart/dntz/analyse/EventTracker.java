/*
 * Logs each named event and then reports it to Umeng's MobclickAgent. The key/value and
 * parameterless overloads both funnel into the map overload. That overload picks the plain or the
 * parameterized onEvent call and swallows any RuntimeException it throws.
 */
package com.smart.dntz.analyse;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the app's named events, with optional parameters, to Umeng analytics (and the log).
 * A failing analytics call never reaches the caller.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void trackEvent(Context context, String event) {
        trackEvent(context, event, (Map<String, String>) null);
    }

    /**
     * A fresh HashMap holds the single pair, so each call reports exactly one parameter, even when
     * key or value is null.
     */
    public static void trackEvent(Context context, String event, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        trackEvent(context, event, params);
    }

    public static void trackEvent(Context context, String event, Map<String, String> params) {
        Log.d(TAG, params == null ? event : event + " " + params);
        try {
            // An empty map is treated like null: trackEvent(ctx, "x", new HashMap<>()) goes
            // through onEvent(context, "x") without parameters.
            if (params == null || params.isEmpty()) {
                MobclickAgent.onEvent(context, event);
            } else {
                MobclickAgent.onEvent(context, event, params);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "not reported: " + event, e);
        }
    }
}
