// Stand-in for snail antifake's emulator check (com.snail.antifake; EmuCheckUtil and its callback named as the app's log lines give them): reads build properties.
package com.snail.antifake.deviceid.emulator;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class EmuCheckUtil {
    /** Callback: onCheckSuccess(isEmulator) with the answer, onCheckFaild() when the check could not run. */
    public interface CheckEmulatorCallBack {
        void onCheckSuccess(boolean isEmulator);

        void onCheckFaild();
    }

    private static final String[] FINGERPRINT_MARKERS = {"generic", "emulator", "vbox", "sdk_gphone"};
    private static final String[] MODEL_MARKERS = {"google_sdk", "emulator", "android sdk built for", "sdk_gphone"};
    private static final String[] MANUFACTURER_MARKERS = {"genymotion"};
    private static final String[] HARDWARE_MARKERS = {"goldfish", "ranchu", "vbox86", "nox", "ttvm_x86"};
    private static final String[] PRODUCT_MARKERS = {"sdk", "emulator", "simulator", "vbox86p", "nox"};

    /** Checks the device's build properties and answers on the main thread. */
    public static void checkEmulator(Context context, CheckEmulatorCallBack callback) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean isEmulator;
        try {
            isEmulator = isEmulator();
        } catch (RuntimeException e) {
            main.post(callback::onCheckFaild);
            return;
        }
        main.post(() -> callback.onCheckSuccess(isEmulator));
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("unknown")
                || contains(Build.FINGERPRINT, FINGERPRINT_MARKERS)
                || contains(Build.MODEL, MODEL_MARKERS)
                || contains(Build.MANUFACTURER, MANUFACTURER_MARKERS)
                || contains(Build.HARDWARE, HARDWARE_MARKERS)
                || contains(Build.PRODUCT, PRODUCT_MARKERS)
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    private static boolean contains(String value, String[] markers) {
        if (value == null) {
            return false;
        }
        String lower = value.toLowerCase(Locale.ROOT);
        for (String marker : markers) {
            if (lower.contains(marker)) {
                return true;
            }
        }
        return false;
    }
}
