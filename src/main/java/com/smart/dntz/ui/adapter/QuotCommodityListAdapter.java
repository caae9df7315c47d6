/*
 * Lists CommodityPriceBean prices in QuoCommodityView rows. The row at the selected position gets
 * the color_F7F8FA background, and every other row gets white.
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

import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.widge.QuoCommodityView;

public class QuotCommodityListAdapter extends SelectableRecyclerAdapter<CommodityPriceBean, QuotCommodityListAdapter.ViewHolder> {
    private Context context;
    public QuotCommodityListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull QuotCommodityListAdapter.ViewHolder viewHolder, int position) {
        CommodityPriceBean data = getItem(position);
        // All price display is delegated to QuoCommodityView.setData.
        viewHolder.mQuoCommodityView.setData(data);

        // Both branches set a color because a recycled row may still carry the selected
        // background.
        if (getSelectedPosition() == position) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_F7F8FA));
        } else {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @NonNull
    @Override
    public QuotCommodityListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_quo_commodity, viewGroup, false);
        // The adapter itself is the click listener, so taps are routed through it.
        return new QuotCommodityListAdapter.ViewHolder(view, this);
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter.
     */
    public class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.view_quo_commodity)
        public QuoCommodityView mQuoCommodityView;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }
}
