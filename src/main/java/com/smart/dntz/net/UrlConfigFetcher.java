/*
 * Requests the configuration URL at index with the checker's long-timeout client. The call is
 * enqueued, and UrlConfigCallback uses this object's fields to apply the result or advance.
 */
package com.smart.dntz.net;

import com.smart.dntz.net.NetWorkManager.UrlConfigTarget;

import okhttp3.OkHttpClient;
import okhttp3.Request;

class UrlConfigFetcher implements Runnable {
    /**
     * The callback reads these fields to log the URL and continue from index + 1.
     */
    final NetUrlChecker checker;
    final int index;
    final UrlConfigTarget target;

    public UrlConfigFetcher(NetUrlChecker checker, int index, UrlConfigTarget target) {
        this.checker = checker;
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        OkHttpClient longTimeoutClient = checker.createLongTimeoutClient();
        Request request = new Request.Builder()
                .url(checker.configUrls[index])
                .get()
                .build();
        longTimeoutClient.newCall(request).enqueue(new UrlConfigCallback(this));
    }
}
