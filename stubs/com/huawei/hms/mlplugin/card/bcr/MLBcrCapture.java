// Stand-in for Huawei ML Kit's bank-card scanner MLBcrCapture (com.huawei.hms.mlplugin.card.bcr): a stand-in camera.
package com.huawei.hms.mlplugin.card.bcr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** Answers onCanceled() unless a card was put in front of the stand-in camera. */
public class MLBcrCapture {
    private static volatile String cardInFront;

    public interface Callback {
        void onSuccess(MLBcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }

    MLBcrCapture() {
    }

    /** For tests: the next capture reads this card number (once). */
    public static void putCardInFrontOfCamera(String number) {
        cardInFront = number;
    }

    /** Captures one frame and answers on the main thread. */
    public void captureFrame(Activity activity, Callback callback) {
        String number = cardInFront;
        cardInFront = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (number == null) {
                callback.onCanceled();
            } else {
                callback.onSuccess(new MLBcrCaptureResult(number));
            }
        });
    }
}
