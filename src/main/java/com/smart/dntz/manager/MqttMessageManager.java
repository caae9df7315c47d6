package com.smart.dntz.manager;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.smart.dntz.bean.MqttMessageBean;

import event.UserStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * MQTT 消息的应用级处理。App hands it every message (JSON {"type":..,"data":..}); messages
 * saying the user's account changed post {@link UserStatusEvent}, so the user's info is reloaded.
 * The on-screen part of the messages (dialogs, badges, snackbars) is MainActivity's.
 */
public class MqttMessageManager {
    private static final String TAG = "MqttMessageManager";
    private static volatile MqttMessageManager instance;

    private final Gson gson = new Gson();

    private MqttMessageManager() {
    }

    public static MqttMessageManager getInstance() {
        if (instance == null) {
            synchronized (MqttMessageManager.class) {
                if (instance == null) {
                    instance = new MqttMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Unreadable messages and unknown types are ignored.
     */
    public void handleMessage(Context context, String message) {
        MqttMessageBean<?> bean;
        try {
            bean = gson.fromJson(message, MqttMessageBean.class);
        } catch (JsonParseException e) {
            Log.w(TAG, "unreadable message: " + message, e);
            return;
        }
        if (bean == null || bean.getType() == null) {
            return;
        }
        switch (bean.getType()) {
            // the first recharge flips UserBean.isFirstPay; a level-up changes the user's level
            case "FIRST_RECHARGE_POINT":
            case "LEVEL_UP":
                EventBus.getDefault().post(new UserStatusEvent());
                break;
            default:
                break;
        }
    }
}
