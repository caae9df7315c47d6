package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.smart.dntz.bean.PopTypeBean;

/**
 * Shows a loss box (a coupon making up a loss); type: the push type or the alert's description.
 */
public class LossBoxDialog extends TipDialog {
    private PopTypeBean pop;
    private String type;

    public static void show(PopTypeBean pop, String type, FragmentManager fragmentManager) {
        LossBoxDialog dialog = new LossBoxDialog();
        dialog.pop = pop;
        dialog.type = type;
        dialog.showOnce(fragmentManager);
    }

    @Override
    CharSequence[] texts() {
        return new CharSequence[]{type, pop.getContent()};
    }
}
