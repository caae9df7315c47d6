package cn.smart.base.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the device's display density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
