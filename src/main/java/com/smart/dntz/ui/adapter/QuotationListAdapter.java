/*
 * Shows AbPriceBean quotes in CommodityQuotationView rows. Bind hands each bean to the view, and
 * no selected-row styling is applied even though the base adapter tracks a selection.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import baseadapter.SelectableRecyclerAdapter;
import baseholder.ClickableViewHolder;
import baseholder.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smart.quotation.bean.AbPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.widge.CommodityQuotationView;

public class QuotationListAdapter extends SelectableRecyclerAdapter<AbPriceBean, QuotationListAdapter.ViewHolder> {
    public QuotationListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The item is read directly from getItems() by position.
        AbPriceBean priceBean = getItems().get(position);
        // All formatting of the quote happens inside CommodityQuotationView.setData.
        viewHolder.mCommodityQuotationView.setData(priceBean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = getLayoutInflater().inflate(R.layout.item_quotation_list, viewGroup, false);
        // Clicks go to the listener returned by getOnItemClickListener(), not through the adapter
        // itself.
        return new QuotationListAdapter.ViewHolder(view, getOnItemClickListener());
    }


    /**
     * Static, so holders keep no reference to the adapter; the listener arrives through the
     * constructor.
     */
    public static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.view_commodity_quotation)
        public CommodityQuotationView mCommodityQuotationView;
        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }
}
