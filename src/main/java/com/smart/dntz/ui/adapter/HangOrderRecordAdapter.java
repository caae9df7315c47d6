/*
 * Adapter for past pending orders. Each row's name, price range and time are filled by the static
 * bindOrder of MinePendingOrderView, and only the status label is decided here.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.widge.MinePendingOrderView;

import java.util.List;

import baseadapter.BaseRecyclerAdapter;

/**
 * The history of the pending orders: each with its range, time and outcome (filled, cancelled).
 */
public class HangOrderRecordAdapter extends BaseRecyclerAdapter<PendingOrderBean, HangOrderRecordAdapter.ViewHolder> {

    /**
     * Accepts a list of any PendingOrderBean subtype.
     */
    public HangOrderRecordAdapter(Context context, List<? extends PendingOrderBean> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_hang_order_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PendingOrderBean bean = getItem(position);
        // Only these three views are passed; the status view is set in the next step.
        MinePendingOrderView.bindOrder(bean, holder.nameView, holder.rangeView, holder.timeView);
        // FILLED and CANCELLED get their own labels; any other status, including unknown ones,
        // reads as waiting.
        holder.statusView.setText(bean.getStatus() == PendingOrderBean.FILLED ? R.string.trade_hang_filled
                : bean.getStatus() == PendingOrderBean.CANCELLED ? R.string.trade_hang_cancelled : R.string.trade_hang_waiting);
    }

    /**
     * Looks up the four row views once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView rangeView;
        final TextView timeView;
        final TextView statusView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_order_name);
            rangeView = itemView.findViewById(R.id.tv_price_range);
            timeView = itemView.findViewById(R.id.tv_create_time);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }
}
