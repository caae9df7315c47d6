/*
 * Shows a tip whose two texts are a fixed first-recharge message and the points string given to
 * show(). show() sets the field before showOnce, and texts() reads it.
 */
package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.smart.dntz.R;

/**
 * Tells the user the first recharge's points arrived.
 */
public class FirstRechargeCompleteDialog extends TipDialog {
    private String points;

    public static void show(String points, FragmentManager fragmentManager) {
        FirstRechargeCompleteDialog dialog = new FirstRechargeCompleteDialog();
        dialog.points = points;
        dialog.showOnce(fragmentManager);
    }

    @Override
    CharSequence[] texts() {
        return new CharSequence[]{getString(R.string.main_first_recharge), points};
    }
}
