/*
 * Opens customer service through ServiceActivity.start(), which starts an activity that finishes
 * at once after starting the Udesk chat. The chat intent's sdk_token extra names the customer: the
 * device id while logged out and the phone number once logged in.
 */
package com.smart.dntz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.smart.base.utils.DeviceIdUtils;
import cn.udesk.activity.UdeskChatActivity;

import com.smart.dntz.manager.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Customer service: the Udesk chat, as this device when logged out and as the user when logged in. */
public class ServiceActivityTest extends SigninTestBase {

    /** The customer the chat opened by ServiceActivity.start() is for. */
    private static String chatCustomer() throws Exception {
        ServiceActivity.start();
        Activity service = openStarted();
        assertTrue(service.isFinishing());
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UdeskChatActivity.class.getName(), chat.getComponent().getClassName());
        return chat.getStringExtra("sdk_token");
    }

    @Test
    public void theChatIsForThisDeviceWhenLoggedOutAndForTheUserWhenLoggedIn() throws Exception {
        assertEquals(DeviceIdUtils.getDeviceId(), chatCustomer());

        String phone = "13500000001";
        account(phone, "pass1234");
        // A token is put straight into the server's token table, so the login needs no SMS or
        // password step; the wait lets the user info arrive before the chat is opened.
        server.state().tokens.put("t-service", phone);
        UserManager.getInstance().login("t-service");
        await(() -> UserManager.getInstance().getUserInfo() != null);
        assertEquals(phone, chatCustomer());
    }
}
