/*
 * Sends the user straight into the Udesk customer-service chat and shows nothing itself. start()
 * works from anywhere because it uses the application context; onCreate picks the chat identity,
 * hands it to the SDK and finishes.
 */
package com.smart.dntz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.smart.base.net.bean.UserBean;
import cn.smart.base.utils.DeviceIdUtils;
import cn.udesk.UdeskSDKManager;

import com.smart.dntz.App;
import com.smart.dntz.manager.UserManager;

/**
 * 在线客服: enters the Udesk chat as the signed-in user (by mobile) or, logged out, as this device,
 * and closes itself.
 */
public class ServiceActivity extends Activity {

    public static void start() {
        Context context = App.getInstance();
        // The application context is not an activity, so Android needs FLAG_ACTIVITY_NEW_TASK for
        // this start to succeed.
        context.startActivity(new Intent(context, ServiceActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserBean user = UserManager.getInstance().getUserInfo();
        String customer = user != null ? user.getMobile() : DeviceIdUtils.getDeviceId();
        UdeskSDKManager.getInstance().entryChat(this, customer);
        // No layout is ever set, so the activity ends as soon as the chat has been entered.
        finish();
    }
}
