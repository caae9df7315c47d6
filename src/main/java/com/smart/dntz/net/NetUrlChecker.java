/*
 * Probes the API, quotation and web servers with short-timeout GET requests. On a failure or
 * non-200 status it moves round-robin to the next address in NetWorkManager's list for that server
 * kind. Each kind has its own attempt counter. Once a counter passes the list length times
 * maxRetryFactor, the checker downloads a fresh URL configuration by walking configUrls in order
 * through UrlConfigFetcher and UrlConfigCallback on background threads. The fetching flag is set
 * by tryStartFetch and cleared when a configuration is applied or every config URL has failed, so
 * only one such walk runs at a time. All of this state lives in the single instance returned by
 * getInstance.
 */
package com.smart.dntz.net;

import android.util.Log;

import cn.smart.quotation.QuotationManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;
import com.smart.dntz.bean.UrlConfigInfo;
import com.smart.dntz.net.NetWorkManager.UrlConfigTarget;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * URL检测
 */
public class NetUrlChecker {
    /**
     * Shared tag: UrlConfigCallback logs under it too.
     */
    public static final String LOG_TAG = "b";
    // 单例模式（volatile保证可见性）
    private static volatile NetUrlChecker instance;
    /**
     * Timeouts are in seconds. The short set is used for server probes and the long set for
     * configuration downloads.
     */
    private static final int CONNECT_TIMEOUT_SHORT = 10;
    private static final int READ_TIMEOUT_SHORT = 15;
    private static final int WRITE_TIMEOUT_SHORT = 10;
    private static final int CONNECT_TIMEOUT_LONG = 15;
    private static final int READ_WRITE_TIMEOUT_LONG = 20;

    /**
     * Counters start at 1, so a value above 1 means at least one address was abandoned. With 3 API
     * URLs and a factor of 3, the limit is 9, so the tenth attempt triggers a config fetch after 9
     * failed probes, each address tried three times.
     */
    private int apiAttempts = 1;
    private int webAttempts = 1;
    private int quotationAttempts = 1;
    private int maxRetryFactor = 3;

    /**
     * Appended to the base URL chosen from NetWorkManager's list to form the probe request.
     */
    private String apiCheckPath = "/monitor/check";
    private String quotationCheckPath = "/monitor/check";
    private String webCheckPath = "/mall/exchange-info";

    // 依次尝试的URL配置地址
    String[] configUrls = NetWorkManager.serverUrls("/appurl/url.JSON",
            "https://config-a.example/appurl/url.JSON",
            "https://config-b.example/appurl/url.json"
    );

    // 是否正在获取URL配置
    private volatile boolean fetching = false;

    /**
     * 同步检查并设置fetching状态，正在获取时返回false
     */
    private synchronized boolean tryStartFetch() {
        // The check and the set run under the instance lock. If two callers race here, only one
        // gets true and starts the configuration walk.
        if (fetching) {
            return false; // 正在获取中，不允许重复启动
        }
        fetching = true;
        return true;
    }

    /**
     * 重置计数器
     */
    void resetCounters() {
        // Reset to 1 rather than 0 so that the next probe counts as the first attempt and the ">
        // 1" switch tests read correctly.
        apiAttempts = 1;
        webAttempts = 1;
        quotationAttempts = 1;
    }

    /**
     * 长超时客户端，用于获取URL配置
     */
    OkHttpClient createLongTimeoutClient() {
        // A new client is built for each configuration URL. UrlConfigFetcher uses it, so slow
        // configuration hosts get more time than server probes.
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_LONG, TimeUnit.SECONDS)
                .readTimeout(READ_WRITE_TIMEOUT_LONG, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIMEOUT_LONG, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 短超时客户端，用于服务器检测
     */
    private OkHttpClient createShortTimeoutClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SHORT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SHORT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SHORT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 从指定索引的配置地址获取URL配置
     */
    void fetchConfigAt(int index, UrlConfigTarget target) {
        // An index past the end means every configuration URL failed. With three entries, index 3
        // lands here. The flag is cleared and the counters reset so that later checks can start a
        // new round.
        if (index >= configUrls.length) {
            // 所有URL失败，释放锁
            setFetching(false);
            resetCounters();
            return;
        }
        // Each configuration URL is requested on its own thread. UrlConfigCallback calls back with
        // index + 1 on any failure, so the URLs are tried strictly one after another.
        new Thread(new UrlConfigFetcher(this, index, target)).start();
    }

    private void fetchUrlConfiguration(UrlConfigTarget target) {
        // 避免重复启动
        if (!tryStartFetch()) {
            // The target of a skipped call is dropped; only the walk already running applies its
            // configuration.
            Log.d(LOG_TAG, "fetchUrlConfiguration skipped, already fetching");
            return;
        }
        // A walk always begins with the first configuration URL.
        fetchConfigAt(0, target);
    }

    /**
     * 获取单例实例
     */
    public static NetUrlChecker getInstance() {
        // Double-checked locking: the volatile field ensures a thread that sees a non-null
        // instance outside the lock sees it fully constructed.
        if (instance == null) {
            synchronized (NetUrlChecker.class) {
                if (instance == null) {
                    instance = new NetUrlChecker();
                }
            }
        }
        return instance;
    }

    /**
     * 检测API服务器，失败时依次切换地址
     */
    private void checkApiServer() {
        // 超过最大重试次数直接返回
        if (apiAttempts > NetWorkManager.apiUrls.length * maxRetryFactor) {
            // Unlike the quotation and web checks, this path returns without fetching
            // configuration; for the API, the config fetch is started from the callbacks below.
            return;
        }

        NetWorkManager.getApiUrl();

        OkHttpClient shortTimeoutClient = createShortTimeoutClient();
        // apiServerIndex is shared static state in NetWorkManager, and the callbacks advance it
        // before the next probe reads it here.
        String currentApiUrl = NetWorkManager.apiUrls[NetWorkManager.apiServerIndex] + apiCheckPath;

        Request request = new Request.Builder()
                .url(currentApiUrl)
                .get()
                .build();

        // The call is enqueued, so the callbacks run on an OkHttp thread and this method returns
        // at once.
        shortTimeoutClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure counts as an attempt and advances the index with wraparound.
                // With 3 URLs, index 2 becomes 0.
                apiAttempts++;
                // 循环切换到下一个地址
                NetWorkManager.apiServerIndex = (NetWorkManager.apiServerIndex + 1) % NetWorkManager.apiUrls.length;

                // 超过最大重试次数时重新获取URL配置
                if (apiAttempts > NetWorkManager.apiUrls.length * maxRetryFactor) {
                    fetchUrlConfiguration(UrlConfigTarget.API);
                } else {
                    // The next probe runs on a fresh thread, so the retry chain does not grow the
                    // stack.
                    scheduleApiCheck(); // 直接切换下一个地址
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read once into a string. A null body becomes an empty string,
                    // which fails JSON parsing and falls into the catch below.
                    String responseBody = response.body() == null ? "" : response.body().string();
                    int httpCode = response.code();

                    if (httpCode == 200) {
                        // Captured before any counter reset below; true when an earlier address
                        // failed during this round.
                        boolean triedBackup = apiAttempts > 1;
                        NetWorkManager.setApiServerIndex(NetWorkManager.apiServerIndex);

                        boolean domainRefreshed = false;
                        try {
                            JSONObject rootObject = new JSONObject(responseBody);
                            // Requires an outer code of 200 and a data key. The data value is read
                            // as a string and parsed again as an object, and an empty or literal
                            // "null" value skips the update.
                            if (rootObject.has("code") && rootObject.getInt("code") == 200 && rootObject.has("data")) {
                                String dataField = rootObject.getString("data");
                                if (dataField != null && !dataField.isEmpty() && !"null".equals(dataField)) {
                                    JSONObject dataObject = new JSONObject(dataField);
                                    UrlConfigInfo urlConfig = new UrlConfigInfo();

                                    if (dataObject.has("warningPage")) urlConfig.setWarningPage(dataObject.getString("warningPage"));
                                    if (dataObject.has("apiUrl")) {
                                        urlConfig.setApiUrl(dataObject.getString("apiUrl"));
                                        // Counts as refreshed only when a non-empty apiUrl
                                        // arrived; other keys do not affect the backup handling
                                        // below.
                                        domainRefreshed = urlConfig.getApiUrl() != null && !urlConfig.getApiUrl().isEmpty();
                                    }
                                    if (dataObject.has("quotationUrl")) urlConfig.setQuotationUrl(dataObject.getString("quotationUrl"));
                                    if (dataObject.has("wapUrl")) urlConfig.setWapUrl(dataObject.getString("wapUrl"));

                                    // Keys absent from data leave the matching UrlConfigInfo
                                    // fields unset before the configuration is applied.
                                    NetWorkManager.applyUrlConfig(urlConfig);
                                    Log.d(LOG_TAG, "URL configuration updated successfully: " + urlConfig.toString());
                                    resetCounters();
                                } else {
                                    if (apiAttempts > 1) Log.d(LOG_TAG, "API domain already refreshed for backup server");
                                    Log.d(LOG_TAG, "Data field is empty or null, no URL updates performed");
                                }
                            } else {
                                Log.d(LOG_TAG, "No valid data field in API response or code != 200");
                            }
                        } catch (JSONException jsonException) {
                            Log.e(LOG_TAG, "Error parsing API response JSON: " + jsonException.getMessage());
                        }

                        // A backup answered but no new API domain came back, so Retrofit's "api"
                        // domain is pointed at the current API URL and the managers are rebuilt.
                        // Example: attempts 3 with empty data leads here, while attempts 1 never
                        // does.
                        if (triedBackup && !domainRefreshed) {
                            RetrofitUrlManager.getInstance().putDomain("api", NetWorkManager.getApiUrl());
                            App.getInstance().initManagers();
                        }
                        // Runs after any HTTP 200, even if parsing failed, so the next scheduled
                        // check starts counting from 1.
                        resetCounters();
                    } else {
                        // A non-200 status is treated like a network failure: count, rotate, then
                        // either retry or fetch configuration.
                        apiAttempts++;
                        NetWorkManager.apiServerIndex = (NetWorkManager.apiServerIndex + 1) % NetWorkManager.apiUrls.length;
                        if (apiAttempts > NetWorkManager.apiUrls.length * maxRetryFactor) {
                            fetchUrlConfiguration(UrlConfigTarget.API);
                        } else {
                            scheduleApiCheck();
                        }
                    }
                } finally {
                    // Closing in finally releases the connection on every path, including JSON
                    // errors.
                    response.close();
                }
            }
        });
    }

    /**
     * 重置所有计数器，准备新一轮检测
     */
    public void resetAllCounters() {
        Log.d(LOG_TAG, "resetAllCounters() called - Preparing for fresh detection cycle");
        resetCounters();
    }

    /**
     * 设置fetching状态
     */
    synchronized void setFetching(boolean status) {
        // Synchronized on the same lock as tryStartFetch, so a clear cannot interleave with a
        // check-and-set.
        fetching = status;
    }

    /**
     * 调度API检查 - 在新线程中执行
     */
    public void scheduleApiCheck() {
        // Public entry for the API probe; each call spawns a new thread that performs one probe.
        new Thread(() -> checkApiServer()).start();
    }

    /**
     * 检测行情服务器，失败时依次切换地址
     */
    public void checkQuotationServer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The limit is checked before probing. A counter already past it starts a
                // quotation configuration fetch instead of another request.
                if (quotationAttempts > NetWorkManager.quotationUrls.length * maxRetryFactor) {
                    fetchUrlConfiguration(UrlConfigTarget.QUOTATION);
                    return;
                }

                NetWorkManager.getQuotationWebSocketUrl();
                OkHttpClient shortTimeoutClient = createShortTimeoutClient();
                // quotationServerIndex selects the address, and the failure branches below advance
                // it modulo the list length.
                String currentUrl = NetWorkManager.quotationUrls[NetWorkManager.quotationServerIndex] + quotationCheckPath;
                Request request = new Request.Builder().url(currentUrl).get().build();

                shortTimeoutClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(LOG_TAG, "checkQuotationServer onFailure: ");
                        quotationAttempts++;
                        // Rotates to the next quotation address; the last index wraps to 0.
                        NetWorkManager.quotationServerIndex = (NetWorkManager.quotationServerIndex + 1) % NetWorkManager.quotationUrls.length;

                        // Below the limit, checkQuotationServer starts another probe thread for
                        // the new address.
                        if (quotationAttempts > NetWorkManager.quotationUrls.length * maxRetryFactor) {
                            fetchUrlConfiguration(UrlConfigTarget.QUOTATION);
                        } else {
                            // 下一次
                            checkQuotationServer();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            int code = response.code();
                            if (code == 200) {
                                // The working index is passed to setQuotationServerIndex before
                                // any reconnect uses the URL.
                                NetWorkManager.setQuotationServerIndex(NetWorkManager.quotationServerIndex);
                                Log.d(LOG_TAG, "Quotation server successful, saved index: " + NetWorkManager.quotationServerIndex);
                                // The live quotation connection is only retargeted after a switch;
                                // success on the first address leaves it untouched.
                                if (quotationAttempts > 1) {
                                    String currentQuotationUrl = NetWorkManager.getQuotationWebSocketUrl();
                                    AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
                                    // The app component's OkHttpClient is handed to
                                    // QuotationManager, not the short-timeout probe client built
                                    // above.
                                    QuotationManager.getInstance().updateServerUrl(currentQuotationUrl, appComponent.okHttpClient());
                                    QuotationManager.getInstance().reconnect();
                                }
                            } else {
                                // A non-200 status follows the same count, rotate and retry path
                                // as onFailure.
                                quotationAttempts++;
                                NetWorkManager.quotationServerIndex = (NetWorkManager.quotationServerIndex + 1) % NetWorkManager.quotationUrls.length;

                                if (quotationAttempts > NetWorkManager.quotationUrls.length * maxRetryFactor) {
                                    fetchUrlConfiguration(UrlConfigTarget.QUOTATION);
                                } else {
                                    // 下一次
                                    checkQuotationServer();
                                }
                            }
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        }).start();
    }



    /**
     * 检查Web服务器
     */
    public void checkWebServer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same limit check as the quotation probe: past the limit, a web configuration
                // fetch replaces the probe.
                if (webAttempts > NetWorkManager.wapUrls.length * maxRetryFactor) {
                    fetchUrlConfiguration(UrlConfigTarget.WEB);
                    return;
                }

                NetWorkManager.getWapUrl();
                OkHttpClient shortTimeoutClient = createShortTimeoutClient();

                // webServerIndex picks the base from wapUrls; it is advanced only by the failure
                // branches.
                String currentWebUrl = NetWorkManager.wapUrls[NetWorkManager.webServerIndex] + webCheckPath;

                Request request = new Request.Builder()
                        .url(currentWebUrl)
                        .get()
                        .build();

                shortTimeoutClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(LOG_TAG, "onFailure: ");
                        webAttempts++;
                        // Rotates with wraparound, then refreshes UrlPaths so it follows the new
                        // index.
                        NetWorkManager.webServerIndex = (NetWorkManager.webServerIndex + 1) % NetWorkManager.wapUrls.length;

                        Log.d(LOG_TAG, "NetConstants.webUrlIndex: " + NetWorkManager.webServerIndex);
                        NetWorkManager.UrlPaths.refresh();

                        if (webAttempts > NetWorkManager.wapUrls.length * maxRetryFactor) {
                            fetchUrlConfiguration(UrlConfigTarget.WEB);
                        } else {
                            // Below the limit, the next address is probed on a new thread through
                            // checkWebServer.
                            checkWebServer();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body is only read for logging; success is decided by the status
                            // code alone.
                            String responseBody = response.body() == null ? "" : response.body().string();
                            Log.d(LOG_TAG, "onResponse: " + responseBody);
                            int code = response.code();
                            if (code == 200) {
                                // 成功，保存当前索引
                                NetWorkManager.setWebServerIndex(NetWorkManager.webServerIndex);
                                // 切换过备用服务器时才刷新 UrlPaths
                                if (webAttempts > 1) {
                                    NetWorkManager.UrlPaths.refresh();
                                }
                                Log.d(LOG_TAG, "Web server successful, saved index: " + NetWorkManager.webServerIndex);
                            } else {
                                // A non-200 status is handled like a network failure: count,
                                // rotate, refresh UrlPaths, then retry or fetch configuration.
                                webAttempts++;
                                NetWorkManager.webServerIndex = (NetWorkManager.webServerIndex + 1) % NetWorkManager.wapUrls.length;
                                Log.d(LOG_TAG, "NetConstants.webUrlIndex: " + NetWorkManager.webServerIndex);
                                NetWorkManager.UrlPaths.refresh();
                                if (webAttempts > NetWorkManager.wapUrls.length * maxRetryFactor) {
                                    fetchUrlConfiguration(UrlConfigTarget.WEB);
                                } else {
                                    checkWebServer();
                                }
                            }
                        } finally {
                            // The response is closed on every path once the body and status have
                            // been read.
                            response.close();
                        }
                    }
                });
            }
        }).start();
    }

}
