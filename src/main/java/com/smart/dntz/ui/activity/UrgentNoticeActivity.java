package com.smart.dntz.ui.activity;

import androidx.annotation.Nullable;

/**
 * The urgent-notice page that the remote URL config's warningPage names: shown in its own single
 * instance (repeated config checks do not stack it) as the H5 page, under the page's title when
 * none is given.
 */
public class UrgentNoticeActivity extends AgentWebActivity {

    /** Opens the warning page from any context (the app's, so in a new task). */
    public static void start(String warningPage, @Nullable String title) {
        start(UrgentNoticeActivity.class, warningPage, title);
    }
}
