/*
 * Binds closed trade records into rows of name, direction, size, open and close prices, signed
 * profit, close type and close time. startTime splits the list: a row whose close time is earlier
 * than startTime counts as archived. The label shows on an archived row only when it is at the top
 * or follows a row that is not archived. Because of that check against the previous item, the list
 * has to run from newer to older closes for the label to appear once.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.TimeUtils;

import com.smart.dntz.R;
import com.smart.dntz.bean.TradeRecordBean;

import java.math.BigDecimal;
import java.util.List;

import baseadapter.BaseRecyclerAdapter;

/**
 * The closed trades; the first record closed before the start time (the archive) carries a label
 * above it.
 */
public class TradeOrderRecordAdapter extends BaseRecyclerAdapter<TradeRecordBean, TradeOrderRecordAdapter.ViewHolder> {
    /** Epoch seconds: records closed before it come from the archive. */
    private long startTime;

    /**
     * The items are handed to BaseRecyclerAdapter as the initial list.
     */
    public TradeOrderRecordAdapter(Context context, List<? extends TradeRecordBean> items) {
        super(context, items);
    }

    /**
     * Rebinds all rows only when the value changes, because every row's archived flag depends on
     * it.
     */
    public void setStartTime(long startTime) {
        if (this.startTime != startTime) {
            this.startTime = startTime;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_trade_order_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TradeRecordBean bean = getItem(position);
        Context context = holder.itemView.getContext();
        // Close time and startTime are compared in the same unit, seconds, as the conversion for
        // display below shows.
        boolean archived = bean.getCloseTime() < startTime;
        // With startTime 1000 and close times 1500, 900 and 800, only the row at 900 gets the
        // label. Row 0 gets it whenever it is itself archived.
        boolean firstArchived = archived && (position == 0 || getItem(position - 1).getCloseTime() >= startTime);
        holder.archiveView.setVisibility(firstArchived ? View.VISIBLE : View.GONE);
        // Direction code 2 picks the buy-down text, and any other value, null included, picks
        // buy-up. Calling equals on the Integer avoids unboxing a null.
        holder.nameView.setText(context.getString(R.string.trade_order_title, bean.getSkuName(),
                context.getString(Integer.valueOf(2).equals(bean.getOpenDirector()) ? R.string.trade_buy_down : R.string.trade_buy_up),
                bean.getNum()));
        holder.pricesView.setText(context.getString(R.string.trade_record_prices, bean.getOpenPrice().toPlainString(),
                bean.getClosePrice().toPlainString()));
        BigDecimal profit = bean.getProfit();
        // A positive profit gets a leading +, a negative one keeps its own minus, and zero shows
        // bare.
        holder.profitView.setText(profit.signum() > 0 ? "+" + profit.toPlainString() : profit.toPlainString());
        // Zero takes the rise colour; only a negative profit takes the fall colour.
        holder.profitView.setTextColor(ContextCompat.getColor(context, profit.signum() < 0 ? R.color.trade_fall : R.color.trade_rise));
        holder.closeTypeView.setText(bean.getCloseType());
        // Close time is stored in seconds, so it is scaled to milliseconds for TimeUtils; 1500
        // becomes 1500000.
        holder.timeView.setText(TimeUtils.formatTime(bean.getCloseTime() * 1000));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView archiveView;
        final TextView nameView;
        final TextView pricesView;
        final TextView profitView;
        final TextView closeTypeView;
        final TextView timeView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            archiveView = itemView.findViewById(R.id.tv_archive_label);
            nameView = itemView.findViewById(R.id.tv_order_name);
            pricesView = itemView.findViewById(R.id.tv_record_prices);
            profitView = itemView.findViewById(R.id.tv_order_profit);
            closeTypeView = itemView.findViewById(R.id.tv_close_type);
            timeView = itemView.findViewById(R.id.tv_close_time);
        }
    }
}
