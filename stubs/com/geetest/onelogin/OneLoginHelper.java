// Stand-in for Geetest OneLogin's OneLoginHelper (com.geetest.onelogin): one-tap token for the device's own number.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No auth page is shown: requestToken answers at once (posted to the main thread) with a token
 * for TelephonyManager.getLine1Number(), or with the SDK's error when the device has no number.
 * The server stand-in resolves a token with {@link #numberOf(String)}.
 */
public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    private static final Map<String, String> NUMBERS = new ConcurrentHashMap<>();

    private Context context;
    private boolean preGetTokenValid;
    private boolean privacyChecked;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** The number a token was issued for, or null; each token resolves only once. */
    public static String numberOf(String token) {
        return token == null ? null : NUMBERS.remove(token);
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.context = context.getApplicationContext();
        return this;
    }

    public OneLoginHelper setRequestTimeout(int preGetTokenTimeout, int requestTokenTimeout) {
        return this;
    }

    /** Pre-fetch: valid only after init and when the device has a phone number. */
    public void register(String appId) {
        preGetTokenValid = phoneNumber() != null;
    }

    public void stopLoading() {
    }

    public void dismissAuthActivity() {
    }

    public boolean isPreGetTokenResultValidate() {
        return preGetTokenValid;
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        privacyChecked = config.isPrivacyChecked();
        preGetTokenValid = false;
        String number = phoneNumber();
        JSONObject result = new JSONObject();
        try {
            if (number != null) {
                String token = UUID.randomUUID().toString();
                NUMBERS.put(token, number);
                result.put("status", 200)
                        .put("process_id", UUID.randomUUID().toString().replace("-", ""))
                        .put("token", token)
                        .put("authcode", UUID.randomUUID().toString().replace("-", ""));
            } else {
                result.put("status", 500).put("errorCode", "-20105").put("msg", "no phone number");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }

    private String phoneNumber() {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }
}
