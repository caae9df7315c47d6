package cn.smart.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts on the application context, shown on the main thread from any thread.
 */
public class ToastUtil {

    private static Context appContext;
    private static Handler mainHandler;

    /** Called by App.onCreate; toasts asked for before it are dropped. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void showToast(String text) {
        if (appContext == null || text == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(int resId) {
        if (appContext != null) {
            showToast(appContext.getString(resId));
        }
    }
}
