package com.smart.dntz.manager;

import android.util.Log;

import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiService;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports user actions ("rr_..." events: loads, refreshes, scroll depths, tab taps) to the server
 * through ApiService.saveUserEventKey. Failures are only logged.
 */
public class ActionManager {
    private static final String TAG = "ActionManager";
    private static final ActionManager INSTANCE = new ActionManager();

    private ActionManager() {
    }

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    public void reportAction(String action) {
        reportActionValue(action, null, false);
    }

    /**
     * @param value the action's value (a scroll depth, a tab id), or null
     * @param click whether the action is a tap
     */
    public void reportActionValue(String action, String value, boolean click) {
        Map<String, String> data = new HashMap<>();
        if (value != null) {
            data.put("value", value);
        }
        data.put("type", click ? "click" : "view");
        Log.d(TAG, action + " " + data);
        ArmsUtils.obtainAppComponentFromContext(App.getInstance()).repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .saveUserEventKey(action, data)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, e -> Log.w(TAG, "not reported: " + action + " " + e));
    }
}
