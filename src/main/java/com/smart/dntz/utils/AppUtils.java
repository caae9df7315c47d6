package com.smart.dntz.utils;

import cn.smart.base.utils.ChannelUtils;

import com.smart.dntz.App;

/**
 * Facts about this build of the app.
 */
public final class AppUtils {
    /** The channel of the builds for testers (UMENG_CHANNEL meta-data or BuildConfig.CHANNEL). */
    private static final String TEST_CHANNEL = "test";

    private AppUtils() {
    }

    public static boolean isTestChannel() {
        return TEST_CHANNEL.equalsIgnoreCase(ChannelUtils.getChannel(App.getInstance()));
    }
}
