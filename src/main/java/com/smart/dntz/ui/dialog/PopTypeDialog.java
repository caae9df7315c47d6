package com.smart.dntz.ui.dialog;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.smart.dntz.bean.PopTypeBean;

/**
 * A loss-box or new-user coupon alert: its own title over the payload's text (the type that callers
 * pass, a push type or an alert code, is not shown).
 */
abstract class PopTypeDialog extends TipDialog {
    PopTypeBean pop;

    static void showPop(PopTypeDialog dialog, PopTypeBean pop, FragmentManager fragmentManager) {
        dialog.pop = pop;
        dialog.showOnce(fragmentManager);
    }

    /** The dialog's title. */
    @StringRes
    abstract int title();

    @Override
    CharSequence[] texts() {
        return new CharSequence[]{getString(title()), pop.getContent()};
    }
}
