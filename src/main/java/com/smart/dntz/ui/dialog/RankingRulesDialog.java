package com.smart.dntz.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.d_2;
import com.smart.dntz.R;

public class RankingRulesDialog extends d_2 {

    /**
     * Each call builds a fresh dialog; nothing here stops a second copy showing if called twice.
     */
    public static void showRankingRules(FragmentManager fManager) {
        RankingRulesDialog dialog = new RankingRulesDialog();
        dialog.show(fManager, "RankingRulesDialog");
    }

    @Override
    public int u2() {
        return R.layout.dialog_ranking_rules;
    }

    @Override
    public void w2() {

    }

    @Override
    public void x2() {

    }
}
