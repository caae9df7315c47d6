package com.smart.dntz.utils;

import android.content.Context;

import cn.smart.base.utils.ChannelUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import config.AppConfig;
import config.AppKeys;

/**
 * 第三方 SDK 初始化。{@link #preInit} is allowed before the privacy agreement (it collects
 * nothing); {@link #init} starts the SDKs for real and runs only once the user has agreed.
 */
public final class SdkInitHelper {
    private SdkInitHelper() {
    }

    /**
     * Umeng's pre-init: keys and channel only, no data collected.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, AppConfig.UMENG_APP_KEY, ChannelUtils.getChannel(context));
    }

    /**
     * The full init after the agreement: Umeng statistics and Bugly crash reports.
     */
    public static void init(Context context) {
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, AppConfig.UMENG_APP_KEY, ChannelUtils.getChannel(context),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        CrashReport.initCrashReport(context, AppKeys.BUGLY_APP_ID, false);
    }
}
