/*
 * Displays the ranking rules dialog from a fixed layout; a static helper creates and shows it, and
 * the view and data hooks do nothing.
 */
package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.BaseDialog;
import com.smart.dntz.R;

public class RankingRulesDialog extends BaseDialog {

    public static void showRankingRules(FragmentManager fManager) {
        RankingRulesDialog dialog = new RankingRulesDialog();
        // Shown under a fixed fragment tag on the given manager.
        dialog.show(fManager, "RankingRulesDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ranking_rules;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
