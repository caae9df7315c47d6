/*
 * Shows the pop passed to show() through showPop under the new-user coupon loss title; title() is
 * all this class sets.
 */
package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.smart.dntz.R;
import com.smart.dntz.bean.PopTypeBean;

/**
 * Shows the new-user coupon's loss cover.
 */
public class NewUserCouponLossDialog extends PopTypeDialog {
    public static void show(PopTypeBean pop, String type, FragmentManager fragmentManager) {
        showPop(new NewUserCouponLossDialog(), pop, fragmentManager);
    }

    @Override
    int title() {
        return R.string.new_coupon_loss_title;
    }
}
