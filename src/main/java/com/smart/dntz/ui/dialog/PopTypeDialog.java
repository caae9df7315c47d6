package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.smart.dntz.bean.PopTypeBean;

/**
 * A loss-box or new-user coupon alert: its type (the push type or the alert's description) over the payload's text.
 */
abstract class PopTypeDialog extends TipDialog {
    PopTypeBean pop;
    private String type;

    static void showPop(PopTypeDialog dialog, PopTypeBean pop, String type, FragmentManager fragmentManager) {
        dialog.pop = pop;
        dialog.type = type;
        dialog.showOnce(fragmentManager);
    }

    @Override
    CharSequence[] texts() {
        return new CharSequence[]{type, pop.getContent()};
    }
}
