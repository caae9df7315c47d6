// Part of the server stand-in for the tests and the start: answers in the app's ResultBean envelope.
package com.smart.dntz.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/** Builds answers: ok(data) / fail(code, msg) in {"code":..,"msg":..,"data":..}, or plain JSON. */
public final class Reply {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Reply() {
    }

    public static MockResponse ok(Object data) {
        return envelope(200, "success", data);
    }

    public static MockResponse fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /** Any JSON body with HTTP 200, for answers outside the envelope (the remote URL config). */
    public static MockResponse json(Object body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    /** A bare HTTP status, for failures below the envelope (unhealthy service, unknown path). */
    public static MockResponse status(int httpCode) {
        return new MockResponse().setResponseCode(httpCode);
    }

    private static MockResponse envelope(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return json(body);
    }
}
