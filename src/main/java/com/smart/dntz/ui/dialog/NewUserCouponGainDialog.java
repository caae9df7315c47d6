/*
 * Shows the pop passed to show() through showPop under the new-user coupon gain title; title() is
 * all this class sets.
 */
package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.smart.dntz.R;
import com.smart.dntz.bean.PopTypeBean;

/**
 * Shows the new-user coupon's gain.
 */
public class NewUserCouponGainDialog extends PopTypeDialog {
    public static void show(PopTypeBean pop, String type, FragmentManager fragmentManager) {
        showPop(new NewUserCouponGainDialog(), pop, fragmentManager);
    }

    @Override
    int title() {
        return R.string.new_coupon_gain_title;
    }
}
