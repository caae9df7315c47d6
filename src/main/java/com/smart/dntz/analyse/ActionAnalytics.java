package com.smart.dntz.analyse;

import com.smart.dntz.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Records taps on named page elements (banner, menu, product, ...) and page views, as
 * EventTracker events "element_click" (with "element" plus the given properties) and "page_view".
 */
public class ActionAnalytics {

    private ActionAnalytics() {
    }

    public static void trackElementClick(String element) {
        trackElementClick(element, null);
    }

    public static void trackElementClick(String element, String key, String value) {
        Map<String, String> properties = new HashMap<>();
        properties.put(key, value);
        trackElementClick(element, properties);
    }

    public static void trackElementClick(String element, Map<String, String> properties) {
        Map<String, String> params = properties == null ? new HashMap<>() : new HashMap<>(properties);
        params.put("element", element);
        EventTracker.trackEvent(App.getInstance(), "element_click", params);
    }

    public static void onPageView(String page) {
        EventTracker.trackEvent(App.getInstance(), "page_view", "page", page);
    }
}
