/*
 * Renders a row of contract tabs from CommodityPriceBean items, with the width, selection and
 * coupon state kept in adapter fields that each bind reads. Only setSelectedPosition forces a full
 * rebind; setCoupons takes effect when rows are next bound and setItemWidth only for rows created
 * afterwards. The click listener is read when each row is created, so it has to be set before
 * that.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;

import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.bean.CouponBean;

import java.util.List;

/**
 * The quotation tab's contract strip: name, latest price and change rate of each contract, the
 * selected one highlighted, and a coupon label while the user has coupons. A tap goes to the
 * listener, which decides whether to select it.
 */
public class QuotationTabAdapter extends BaseRecyclerAdapter<CommodityPriceBean, QuotationTabAdapter.ViewHolder> {
    /**
     * Tab width in pixels; 0 or less keeps the layout's own width. It is read only in
     * onCreateViewHolder, so recycled rows keep the width they were created with.
     */
    private int itemWidth;
    private int selectedPosition;
    private boolean hasCoupons;

    public QuotationTabAdapter(Context context) {
        super(context);
    }

    /** Set before the rows are created. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds every row so the old and the new tab both change their selected state; the position
     * is not range-checked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setContracts(List<? extends CommodityPriceBean> contracts) {
        setItems(contracts);
    }

    public void setCoupons(List<CouponBean> coupons) {
        // A null or empty list hides the label; nothing is rebound here, so rows already shown
        // change only on their next bind.
        hasCoupons = coupons != null && !coupons.isEmpty();
    }

    public void setOnContractClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_quotation_tab, parent, false);
        if (itemWidth > 0) {
            view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The listener is fetched once per created row, so a listener set later does not reach
        // rows that already exist.
        return new ViewHolder(view, getOnItemClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommodityPriceBean bean = getItem(position);
        // Shows the contract name, falling back to the commodity name when the contract name is
        // null.
        holder.nameTv.setText(bean.getContractName() == null ? bean.getName() : bean.getContractName());
        holder.priceTv.setText(bean.getLatestPriceDisplay());
        // Only a positive rate gets a sign: 1.25 shows +1.25%, -0.50 shows -0.50% and 0.00 shows
        // 0.00%.
        holder.rateTv.setText((bean.getChangeRate().signum() > 0 ? "+" : "") + bean.getChangeRate().toPlainString() + "%");
        holder.couponTv.setVisibility(hasCoupons ? View.VISIBLE : View.GONE);
        // Exactly one row, the one at selectedPosition, is marked selected, which is why changing
        // the selection rebinds all rows.
        holder.itemView.setSelected(position == selectedPosition);
    }

    public static class ViewHolder extends BaseViewHolder {
        final TextView nameTv;
        final TextView priceTv;
        final TextView rateTv;
        final TextView couponTv;

        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            nameTv = itemView.findViewById(R.id.tv_tab_name);
            priceTv = itemView.findViewById(R.id.tv_tab_price);
            rateTv = itemView.findViewById(R.id.tv_tab_rate);
            couponTv = itemView.findViewById(R.id.tv_tab_coupon);
        }
    }
}
