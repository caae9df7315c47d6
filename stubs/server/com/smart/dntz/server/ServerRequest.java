// Part of the server stand-in for the tests and the start: a received request with its form fields.
package com.smart.dntz.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** The request a Handler sees: path, method, headers and the form-encoded body plus query fields. */
public final class ServerRequest {
    public final RecordedRequest raw;
    public final String path;
    public final Map<String, String> form = new HashMap<>();

    ServerRequest(RecordedRequest raw) {
        this.raw = raw;
        HttpUrl url = raw.getRequestUrl();
        this.path = url.encodedPath();
        for (String name : url.queryParameterNames()) {
            form.put(name, url.queryParameter(name));
        }
        String type = raw.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : raw.getBody().clone().readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    public String method() {
        return raw.getMethod();
    }

    public String header(String name) {
        return raw.getHeader(name);
    }

    /** A form field, or null. */
    public String field(String name) {
        return form.get(name);
    }

    /** The host name the client addressed (Host header without port). */
    public String host() {
        String host = raw.getHeader("Host");
        if (host == null) return "";
        int colon = host.lastIndexOf(':');
        return colon > host.lastIndexOf(']') ? host.substring(0, colon) : host;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
