/*
 * Home-list row that cycles profit notices in an AdapterViewFlipper every 3000 ms. It shows only
 * notices whose commodity id matches a contract known to ContractManager. setNotices rebuilds the
 * list of known codes, filters the incoming notices into filteredNotices, hands that list to the
 * adapter and starts flipping.
 */
package com.smart.dntz.ui.holder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.ContractBean;
import com.smart.dntz.bean.ProfitNoticeBean;
import com.smart.dntz.manager.ContractManager;
import com.smart.dntz.ui.adapter.ProfitNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfitNoticeViewHolder extends RecyclerView.ViewHolder {

    private ProfitNoticeAdapter adapter;

    @BindView(R.id.profit_notice_view)
    public AdapterViewFlipper profitNoticeView;

    /**
     * Both lists are cleared and refilled on each setNotices call, so their contents come from the
     * latest call only.
     */
    public List<String> contractCodes = new ArrayList<>();
    public List<ProfitNoticeBean> filteredNotices = new ArrayList<>();

    public ProfitNoticeViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        adapter = new ProfitNoticeAdapter(itemView.getContext());
        profitNoticeView.setAdapter(adapter);
        profitNoticeView.setFlipInterval(3000);
        profitNoticeView.setInAnimation(itemView.getContext(), R.animator.animator_notice_in);
        profitNoticeView.setOutAnimation(itemView.getContext(), R.animator.animator_notice_out);
    }

    public void setNotices(List<ProfitNoticeBean> beans) {
        filteredNotices.clear();
        contractCodes.clear();
        // Codes are read again from ContractManager on each call, so a contract added since the
        // last call counts on the next load.
        List<ContractBean> contracts = ContractManager.getInstance().getContracts();
        for (ContractBean bean : contracts) {
            contractCodes.add(bean.getCommodityId());
        }

        for (ProfitNoticeBean bean : beans) {
            // Input order is kept. With notices for ids A, B, A where only A is known, two entries
            // remain.
            if (contractCodes.contains(bean.getCommodityId())) {
                filteredNotices.add(bean);
            }
        }

        adapter.setBeans(filteredNotices);
        adapter.notifyDataSetChanged();

        // Flipping restarts after each load, even if a caller had stopped it.
        setFlipping(true);
    }

    public void setFlipping(boolean run) {
        if (!run) {
            profitNoticeView.stopFlipping();
        } else {
            profitNoticeView.startFlipping();
        }
    }

}
