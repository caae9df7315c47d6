package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.smart.dntz.bean.PopTypeBean;

/**
 * Shows the new-user coupon's loss cover; type: the push type or the alert's description.
 */
public class NewUserCouponLossDialog extends TipDialog {
    private PopTypeBean pop;
    private String type;

    public static void show(PopTypeBean pop, String type, FragmentManager fragmentManager) {
        NewUserCouponLossDialog dialog = new NewUserCouponLossDialog();
        dialog.pop = pop;
        dialog.type = type;
        dialog.showOnce(fragmentManager);
    }

    @Override
    CharSequence[] texts() {
        return new CharSequence[]{type, pop.getContent()};
    }
}
