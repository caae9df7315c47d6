/*
 * Supplies TabsActivity with a title and two tabs; each tab is a FlowRecordFragment told by a type
 * string which records to list.
 */
package com.smart.dntz.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.smart.dntz.R;
import com.smart.dntz.ui.fragment.FlowRecordFragment;

/**
 * 资金流水: the recharge records and the withdraw records.
 */
@Route(path = "/capital/flow", extras = 1)
public class FlowRecordActivity extends TabsActivity {

    public static void start() {
        ARouter.getInstance().build("/capital/flow").navigation();
    }

    @Override
    int titleRes() {
        return R.string.mine_flow_record;
    }

    @Override
    int[] tabTitles() {
        return new int[]{R.string.mine_recharge_record, R.string.mine_withdraw_record};
    }

    @Override
    Fragment createPage(int tab) {
        // Tab 0 gets type_recharge and any other index, here only 1, gets type_withdraw, so this
        // order must match tabTitles.
        return FlowRecordFragment.newInstance(tab == 0 ? "type_recharge" : "type_withdraw");
    }
}
