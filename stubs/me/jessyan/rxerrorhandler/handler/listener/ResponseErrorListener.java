// Stand-in for RxErrorHandler's handler.listener.ResponseErrorListener: the app's error callback.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
