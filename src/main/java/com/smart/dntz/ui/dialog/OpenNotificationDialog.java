/*
 * Asks the user to turn on notifications, from an activity opened by launch. The start button
 * sends the user to the system notification settings through NotificationChecker, logs an open
 * click and closes. The close icon logs a close click and closes. No dependency injection is set
 * up for it.
 */
package com.smart.dntz.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.utils.NotificationChecker;

/**
 * Activity shown as a dialog. Each call to initData logs one visit event, and both buttons finish it.
 */
public class OpenNotificationDialog extends BaseActivity {

    /**
     * Starts the activity with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OpenNotificationDialog.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The visit event is logged from initData, so it fires when the activity is created.
        EventTracker.trackEvent(this, "notification_visit_event");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_open_notification;
    }

    @OnClick({R.id.start_now_tv, R.id.close_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.start_now_tv) {
            // Settings are opened before finish, so the settings screen is launched while this
            // activity is still running.
            NotificationChecker.openNotificationSettings(this);
            EventTracker.trackEvent(this, "notification_open_click");
            finish();
        } else if (view.getId() == R.id.close_iv) {
            // The close icon only logs and closes; no settings are opened.
            EventTracker.trackEvent(this, "notification_close_click");
            finish();
        }
    }
}
