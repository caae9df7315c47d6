/*
 * Shows the follow-order tip as a title and a body string. Confirming stores true under
 * "is_show_follow_cattle_tips" through SpUtils, so the answer outlives the dialog.
 */
package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import cn.smart.base.utils.SpUtils;

import com.smart.dntz.R;

/**
 * Explains following orders, once: its button sets "is_show_follow_cattle_tips".
 */
public class FollowCattleTipsDialog extends TipDialog {
    public static void show(FragmentManager fragmentManager) {
        new FollowCattleTipsDialog().showOnce(fragmentManager);
    }

    @Override
    CharSequence[] texts() {
        return new CharSequence[]{getString(R.string.main_follow_tips_title), getString(R.string.main_follow_tips)};
    }

    @Override
    void onConfirm() {
        SpUtils.putBoolean("is_show_follow_cattle_tips", true);
    }
}
