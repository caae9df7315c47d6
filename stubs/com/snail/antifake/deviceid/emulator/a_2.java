// Stand-in for snail antifake's emulator check (com.snail.antifake, obfuscated names as the app calls them): reads build properties.
package com.snail.antifake.deviceid.emulator;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class a_2 {
    /** Callback: a(isEmulator) with the answer, b() when the check could not run. */
    public interface b_2 {
        void a(boolean isEmulator);

        void b();
    }

    private static final String[] FINGERPRINT_MARKERS = {"generic", "emulator", "vbox", "sdk_gphone"};
    private static final String[] MODEL_MARKERS = {"google_sdk", "emulator", "android sdk built for", "sdk_gphone"};
    private static final String[] MANUFACTURER_MARKERS = {"genymotion"};
    private static final String[] HARDWARE_MARKERS = {"goldfish", "ranchu", "vbox86", "nox", "ttvm_x86"};
    private static final String[] PRODUCT_MARKERS = {"sdk", "emulator", "simulator", "vbox86p", "nox"};

    /** Checks the device's build properties and answers on the main thread. */
    public static void a(Context context, b_2 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean isEmulator;
        try {
            isEmulator = isEmulator();
        } catch (RuntimeException e) {
            main.post(callback::b);
            return;
        }
        main.post(() -> callback.a(isEmulator));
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
