/*
 * Checks what the app does when UserManager logs in or out, and how a broker message reaches
 * MqttMessageManager. Login must connect an MQTT client, request /sku/skuInfo and load the account
 * balance. Logout must disconnect every client, clear the balance and leave the one-tap sign-in
 * helper with a valid pre-fetched token. Both tests poll with await, because the effects are not
 * checked at the moment login or logout returns.
 */
package com.smart.dntz;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.geetest.onelogin.OneLoginHelper;
import com.smart.dntz.manager.AccountStateManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.server.MqttBroker;
import com.smart.dntz.server.State;
import com.smart.dntz.testing.AppTest;

import config.AppConfig;

import org.junit.Test;

/** The app-level side of login and logout (App.onLoginStatusChangeEvent) and the MQTT messages. */
public class AppLoginTest extends AppTest {
    private static final String PHONE = "13800138000";

    @Test
    public void loginStartsMqttAndSkuPollingLogoutStopsThemAndRegistersOneTapSignIn() throws Exception {
        App app = App.getInstance();
        OneLoginHelper.with().init(app, AppConfig.ONE_LOGIN_APP_ID);
        OneLoginHelper.with().register(AppConfig.ONE_LOGIN_APP_ID); // the static stand-in: no number, no pre-fetch
        // The phone permissions and a device line number give the sign-in helper a number it may
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);

        signedUp(PHONE, "t-login");
        // Requests made during sign-up are cleared here, so the /sku/skuInfo check can pass only
        // on a request sent after login.
        server.state().lastRequests.clear();
        UserManager.getInstance().login("t-login");
        await(() -> MqttBroker.clientCount() >= 1 && server.state().lastRequests.containsKey("/sku/skuInfo")
                && AccountStateManager.getInstance().getAccountBalance() != null);
        // While a user is logged in, the helper must hold no valid pre-fetched token.
        assertFalse(OneLoginHelper.with().isPreGetTokenResultValidate());

        UserManager.getInstance().logout();
        // clientCount() == 0 needs every MQTT client gone, not just one of them.
        await(() -> MqttBroker.clientCount() == 0 && OneLoginHelper.with().isPreGetTokenResultValidate()
                && AccountStateManager.getInstance().getAccountBalance() == null);
    }

    @Test
    public void mqttMessageOnTheBrokerReachesTheMessageManager() throws Exception {
        State.Account account = signedUp(PHONE, "t-mqtt");
        UserManager.getInstance().login("t-mqtt");
        await(() -> MqttBroker.clientCount() >= 1 && UserManager.getInstance().getUserInfo() != null);
        // a level-up message makes MqttMessageManager have the user's info reloaded
        account.nickname = "新王";
        // Each poll publishes again, so a message sent before the app subscribed is followed by
        // one that arrives. The nickname was changed only on the server account, so it shows only
        // once the user info has been reloaded.
        await(() -> {
            MqttBroker.publish(server.state().mqttTopics.get(0), "{\"type\":\"LEVEL_UP\"}");
            return "新王".equals(UserManager.getInstance().getUserInfo().getNickname());
        });
    }
}
