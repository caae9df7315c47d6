// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager): per-request base URL by "Domain-Name" header.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Puts (or replaces) the base URL that requests carrying "Domain-Name: name" are sent to. */
    public void putDomain(String name, String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Not a valid URL: " + url);
        }
        domains.put(name, parsed);
    }

    /** The base URL put under name, or null. */
    public HttpUrl fetchDomain(String name) {
        return domains.get(name);
    }

    /** Adds the interceptor that moves each request with a Domain-Name header to its domain. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    /**
     * Removes the Domain-Name header and, when that name was put, takes the domain's scheme, host
     * and port and puts the domain's path in front of the request's path. Unknown names leave the
     * URL as it is.
     */
    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain != null) {
            HttpUrl url = request.url();
            String basePath = domain.encodedPath();
            if (basePath.endsWith("/")) {
                basePath = basePath.substring(0, basePath.length() - 1);
            }
            builder.url(url.newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .encodedPath(basePath + url.encodedPath())
                    .build());
        }
        return builder.build();
    }
}
