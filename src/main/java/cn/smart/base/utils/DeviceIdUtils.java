package cn.smart.base.utils;

import android.text.TextUtils;

import java.util.UUID;

/**
 * A random device id made on first use and kept in {@link SpUtils}, so it stays the same across
 * launches until the app's data is cleared.
 */
public class DeviceIdUtils {

    private static final String KEY_DEVICE_ID = "key_device_id";

    public static String getDeviceId() {
        String id = SpUtils.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = createRandomId();
            SpUtils.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /** 32 lowercase hex characters, new on every call. */
    public static String createRandomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
