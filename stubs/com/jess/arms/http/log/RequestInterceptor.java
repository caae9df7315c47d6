package com.jess.arms.http.log;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Stand-in for MVPArms' {@code RequestInterceptor}: logs requests and/or responses to
 * android.util.Log at the configured level.
 */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private static final long MAX_BODY = 1024 * 1024;

    public enum Level {
        /** Logs nothing. */
        NONE,
        /** Logs each request. */
        REQUEST,
        /** Logs each response. */
        RESPONSE,
        /** Logs both. */
        ALL
    }

    private final Level mLevel;

    public RequestInterceptor(Level level) {
        this.mLevel = level == null ? Level.NONE : level;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            String body = "";
            if (request.body() != null) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            }
            Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + body);
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (mLevel == Level.RESPONSE || mLevel == Level.ALL) {
            long took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            // Logs the body as raw text, up to MAX_BODY bytes, without decompressing gzip, unlike
            // MVPArms, which decodes compressed bodies before printing them.
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + took + "ms)\n"
                    + response.peekBody(MAX_BODY).string());
        }
        return response;
    }
}
