/*
 * Shows a pop under the loss-box title. When the pop has rewards, it adds a vertical rewards list
 * to the root view once the base view has been built.
 */
package com.smart.dntz.ui.dialog;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.bean.PopTypeBean;
import com.smart.dntz.ui.adapter.MysteryGiftAdapter;

/**
 * Shows a loss box (a coupon making up a loss) and its rewards.
 */
public class LossBoxDialog extends PopTypeDialog {
    public static void show(PopTypeBean pop, String type, FragmentManager fragmentManager) {
        showPop(new LossBoxDialog(), pop, fragmentManager);
    }

    @Override
    int title() {
        return R.string.loss_box_title;
    }

    @Override
    public void initView() {
        super.initView();
        // Without rewards no list is added. The list goes in at child index 2 of the root, so the
        // root must be a ViewGroup that already has at least two children.
        if (pop.getRewards() != null) {
            RecyclerView rewards = new RecyclerView(requireContext());
            rewards.setLayoutManager(new LinearLayoutManager(requireContext()));
            rewards.setAdapter(new MysteryGiftAdapter(requireContext(), pop.getRewards()));
            ((ViewGroup) requireView()).addView(rewards, 2);
        }
    }
}
