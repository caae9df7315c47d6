package com.smart.dntz.utils;

import com.smart.dntz.manager.ConfigManager;

/**
 * The switch of the features that come with trading (the invite tip on the Mine menu).
 */
public final class FeatureUtils {
    private FeatureUtils() {
    }

    /** On while the server shows trade. */
    public static boolean isEnabled() {
        return ConfigManager.getInstance().isShowTrade();
    }
}
