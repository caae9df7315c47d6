/*
 * Lays out the home commodity cards in a horizontal list and sizes each card so that three fit
 * across the screen. A card tap looks up the commodity by its position in the adapter's list,
 * opens its quotation details by contract code, and records a click event with its name.
 */
package com.smart.dntz.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.DensityUtil;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.ui.activity.QuotationDetailsActivity;
import com.smart.dntz.ui.adapter.HomeCommodityAdapter;

import java.util.List;

/**
 * Home row of commodity prices, three cards per screen width; a tap opens the commodity's quotation.
 */
public class CommodityHolder extends RecyclerView.ViewHolder {
    private final HomeCommodityAdapter adapter = new HomeCommodityAdapter();

    public CommodityHolder(@NonNull View itemView) {
        super(itemView);
        RecyclerView commodityRv = itemView.findViewById(R.id.rv_commodity);
        commodityRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Screen width minus 30 dp, split three ways. On a 1080 px screen at 3x density, 30 dp is
        // 90 px, so each card is (1080 - 90) / 3 = 330 px.
        adapter.setItemWidth((itemView.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(30)) / 3);
        adapter.setOnItemClickListener((v, position) -> {
            // The position indexes the adapter's current list, so this needs the list set by
            // setCommodities.
            CommodityPriceBean bean = adapter.getCommodities().get(position);
            QuotationDetailsActivity.openDetail(bean.getContractCode());
            EventTracker.trackEvent(v.getContext(), "index_commodity_click", "name", bean.getContractName());
        });
        commodityRv.setAdapter(adapter);
    }

    public void setCommodities(List<CommodityPriceBean> commodities) {
        adapter.setCommodities(commodities);
        adapter.notifyDataSetChanged();
    }
}
