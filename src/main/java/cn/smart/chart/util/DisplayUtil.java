/*
 * Reads the display metrics of the context's resources for the screen width in px and for density.
 * dp2px multiplies by density and px2dp divides by it, both rounding to the nearest integer: 10 dp
 * at density 2.75 gives 27.5, which becomes 28 px.
 */
package cn.smart.chart.util;

import android.content.Context;

/**
 * Screen size and dp/px conversions.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
