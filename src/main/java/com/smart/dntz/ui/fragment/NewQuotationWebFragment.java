/*
 * Shows one web page whose URL may arrive before the WebView exists. loadUrl either loads it at
 * once or keeps the latest one in pendingUrl, and onCreateView loads that URL when it builds the
 * view.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The commodity-parameter page of the chosen SKU under the quotation tab's chart.
 */
public class NewQuotationWebFragment extends Fragment {
    private WebView webView;
    /** A URL asked for before the page's WebView exists. */
    private String pendingUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Used once and then cleared, so a view made again later starts empty until loadUrl is
        // called.
        if (pendingUrl != null) {
            webView.loadUrl(pendingUrl);
            pendingUrl = null;
        }
        return webView;
    }

    public void loadUrl(String url) {
        if (webView == null) {
            pendingUrl = url;
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed along with the view and the field is cleared, so loadUrl then
        // parks the URL instead.
        super.onDestroyView();
        webView.destroy();
        webView = null;
    }
}
