package handler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.smart.base.utils.ToastUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import retrofit2.HttpException;

/**
 * The app's global error handler for every ErrorHandleSubscriber: a server error (ApiException)
 * shows its msg, an HTTP or network failure a short message; anything else is only logged.
 */
public class ResponseErrorHandler implements ResponseErrorListener {
    private static final String TAG = "ResponseErrorHandler";

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Log.w(TAG, "request failed", t);
        String msg = null;
        if (t instanceof ApiException) {
            msg = t.getMessage();
        } else if (t instanceof SocketTimeoutException) {
            msg = "网络连接超时，请稍后重试";
        } else if (t instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        } else if (t instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) t).code() + ")";
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
