package com.smart.dntz.utils;

import android.content.Context;
import android.text.format.DateUtils;

import cn.smart.base.utils.SpUtils;

import com.smart.dntz.ui.dialog.OpenNotificationDialog;

/**
 * Asks the user to enable notifications, at most once a day.
 */
public final class NotificationHelper {
    private static final String KEY_LAST_PROMPT = "key_notification_prompt_time";

    private NotificationHelper() {
    }

    /** Shows the prompt (OpenNotificationDialog) unless it was shown in the last 24 hours. */
    public static void requestEnable(Context context) {
        long now = System.currentTimeMillis();
        if (now - SpUtils.getLong(KEY_LAST_PROMPT, 0) < DateUtils.DAY_IN_MILLIS) {
            return;
        }
        SpUtils.putLong(KEY_LAST_PROMPT, now);
        OpenNotificationDialog.launch(context);
    }
}
