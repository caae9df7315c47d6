package com.smart.dntz.manager;

import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.smart.dntz.ui.activity.AgentWebActivity;

/**
 * Opens a link given by the server or the app: web pages (http/https) in AgentWebActivity; the
 * app's own links, either deep links "investment://zt/<route path>?<extras>" or bare route paths
 * "/app/main?<extras>", through ARouter with the query as string extras, except the route
 * "/app/browser?url=<page>", which opens that page in AgentWebActivity. Anything else is ignored.
 */
public class JumpManager {
    private static final String TAG = "JumpManager";
    private static final String APP_SCHEME = "investment";
    private static final String BROWSER_PATH = "/app/browser";

    private JumpManager() {
    }

    public static void openDeepLink(String link) {
        if (link == null || link.trim().isEmpty()) {
            return;
        }
        link = link.trim();
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            AgentWebActivity.start(link, null);
        } else if ((scheme == null || APP_SCHEME.equalsIgnoreCase(scheme)) && uri.getPathSegments().size() >= 2) {
            if (BROWSER_PATH.equals(uri.getPath())) {
                // the page is everything after "url=": it keeps its own '?' and '&', and is trimmed
                int start = link.indexOf("url=");
                String page = start < 0 ? "" : link.substring(start + 4).trim();
                if (!page.isEmpty()) {
                    AgentWebActivity.start(page, null);
                }
                return;
            }
            Postcard postcard = ARouter.getInstance().build(uri.getPath());
            for (String name : uri.getQueryParameterNames()) {
                postcard.withString(name, uri.getQueryParameter(name));
            }
            postcard.navigation();
        } else {
            Log.w(TAG, "not an app or web link: " + link);
        }
    }
}
