/*
 * Handles the result of downloading one configuration URL. A non-200 status, a missing body, a
 * JSON error or any other exception moves on to the next URL through fetchConfigAt(index + 1). A
 * parsed body is applied for the fetcher's target, after which the fetching flag is cleared and
 * the counters reset.
 */
package com.smart.dntz.net;

import android.util.Log;

import com.smart.dntz.bean.UrlConfigInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UrlConfigCallback implements Callback {
    /**
     * Supplies the checker, the index of the URL that was requested, and the target the
     * configuration is for.
     */
    private final UrlConfigFetcher fetcher;

    public UrlConfigCallback(UrlConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(NetUrlChecker.LOG_TAG, "fetchUrlConfiguration onFailure: "
                + fetcher.checker.configUrls[fetcher.index] + ", " + e.getMessage());
        // 切换到下一个配置地址
        fetcher.checker.fetchConfigAt(fetcher.index + 1, fetcher.target);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // A non-200 status skips straight to the next configuration URL; the return still
            // closes the response in finally.
            if (response.code() != 200) {
                Log.e(NetUrlChecker.LOG_TAG, "fetchUrlConfiguration failed with code: "
                        + response.code() + ", url: " + fetcher.checker.configUrls[fetcher.index]);
                fetcher.checker.fetchConfigAt(fetcher.index + 1, fetcher.target);
                return;
            }

            if (response.body() != null) {
                String responseBody = response.body().string();
                Log.d(NetUrlChecker.LOG_TAG, "fetchUrlConfiguration response from "
                        + fetcher.checker.configUrls[fetcher.index] + ": " + responseBody);

                // Keys are read from the top level, unlike the API probe, which reads them from a
                // nested data object.
                JSONObject jsonObject = new JSONObject(responseBody);
                UrlConfigInfo config = new UrlConfigInfo();

                if (jsonObject.has("warningPage")) config.setWarningPage(jsonObject.getString("warningPage"));
                if (jsonObject.has("apiUrl")) config.setApiUrl(jsonObject.getString("apiUrl"));
                if (jsonObject.has("quotationUrl")) config.setQuotationUrl(jsonObject.getString("quotationUrl"));
                if (jsonObject.has("wapUrl")) config.setWapUrl(jsonObject.getString("wapUrl"));

                // 按目标应用对应配置
                NetWorkManager.applyUrlConfigForTarget(config, fetcher.target);

                Log.d(NetUrlChecker.LOG_TAG, "URL configuration updated successfully: " + config.toString());
                // Only this success path clears the flag here. Failure paths leave it set until
                // fetchConfigAt runs past the last index.
                fetcher.checker.setFetching(false);
                fetcher.checker.resetCounters();
            } else {
                Log.e(NetUrlChecker.LOG_TAG, "fetchUrlConfiguration empty body: "
                        + fetcher.checker.configUrls[fetcher.index]);
                fetcher.checker.fetchConfigAt(fetcher.index + 1, fetcher.target);
            }
        } catch (JSONException e) {
            Log.e(NetUrlChecker.LOG_TAG, "fetchUrlConfiguration JSON parsing error: "
                    + fetcher.checker.configUrls[fetcher.index] + ", " + e.getMessage());
            fetcher.checker.fetchConfigAt(fetcher.index + 1, fetcher.target);
        } catch (Exception e) {
            Log.e(NetUrlChecker.LOG_TAG, "fetchUrlConfiguration error: "
                    + fetcher.checker.configUrls[fetcher.index] + ", " + e.getMessage());
            fetcher.checker.fetchConfigAt(fetcher.index + 1, fetcher.target);
        } finally {
            response.close();
        }
    }
}
