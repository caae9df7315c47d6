package cn.smart.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.smart.dntz.BuildConfig;

/**
 * The distribution channel: the manifest meta-data "UMENG_CHANNEL" if set, else
 * {@link BuildConfig#CHANNEL}. Read once and cached.
 */
public class ChannelUtils {

    private static String channel;

    public static String getChannel(Context context) {
        if (channel == null) {
            String value = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    value = info.metaData.getString("UMENG_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // falls back to the build's channel
            }
            channel = TextUtils.isEmpty(value) ? BuildConfig.CHANNEL : value;
        }
        return channel;
    }
}
