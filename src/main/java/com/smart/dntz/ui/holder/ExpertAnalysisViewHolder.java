/*
 * Shows the expert analyses in a vertical list inside one home row. setExpertAnalyses swaps the
 * adapter's items and redraws the whole list.
 */
package com.smart.dntz.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.bean.ExpertAnalysisBean;
import com.smart.dntz.ui.adapter.ExpertAnalysisAdapter;

import java.util.List;

/**
 * Home tab content: the expert views, each with its place-order button.
 */
public class ExpertAnalysisViewHolder extends RecyclerView.ViewHolder {
    private final ExpertAnalysisAdapter adapter;

    public ExpertAnalysisViewHolder(@NonNull View itemView) {
        super(itemView);
        RecyclerView expertRv = itemView.findViewById(R.id.rv_expert_analysis);
        expertRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new ExpertAnalysisAdapter(itemView.getContext());
        expertRv.setAdapter(adapter);
    }

    public void setExpertAnalyses(List<ExpertAnalysisBean> expertAnalyses) {
        adapter.setItems(expertAnalyses);
        // Redraws every item, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }
}
