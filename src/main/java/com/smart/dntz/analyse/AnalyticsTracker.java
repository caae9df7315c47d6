package com.smart.dntz.analyse;

import android.util.Log;

import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;

import java.math.BigDecimal;

import app.api.ApiService;
import io.reactivex.schedulers.Schedulers;

/**
 * Counts usage events (e.g. "message_center_times") on the server: each call records the event
 * once through ApiService.recordUserEvent. Failures are only logged.
 */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void countEvent(String event) {
        Log.d(TAG, event);
        ArmsUtils.obtainAppComponentFromContext(App.getInstance()).repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .recordUserEvent(event, BigDecimal.ONE)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, e -> Log.w(TAG, "not counted: " + event + " " + e));
    }

    /** Counts a tap on the home menu entry of this name. */
    public static void trackMenu(String menuName) {
        countEvent("index_menu_" + menuName + "_times");
    }

    /** The event of choosing this contract. */
    public static String buildEventName(String contractCode) {
        return "contract_" + contractCode + "_times";
    }

    /** The event of choosing the SKU at this position of the contract. */
    public static String buildEventName(String contractCode, int skuPosition) {
        return "sku_" + contractCode + "_" + skuPosition + "_times";
    }
}
