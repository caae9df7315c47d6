/*
 * Lists FlowRecordBean records, binding each row's amount, channel, time and status. The amount
 * and channel texts come from two package-private methods that a subclass overrides, while the
 * binding itself stays shared.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;

import com.smart.dntz.R;
import com.smart.dntz.bean.FlowRecordBean;

import java.util.List;

/**
 * Recharge records: amount, channel, time and status (unpaid, credited).
 */
public class RechargeRecordAdapter extends BaseRecyclerAdapter<FlowRecordBean, RechargeRecordAdapter.ViewHolder> {

    /**
     * The list is handed to BaseRecyclerAdapter as the initial items.
     */
    public RechargeRecordAdapter(Context context, List<FlowRecordBean> list) {
        super(context, list);
    }

    /** The amount as this kind of record shows it. */
    String amountText(Context context, FlowRecordBean record) {
        // toPlainString keeps a value such as 1E+2 as 100 instead of exponent notation before it
        // goes into the string resource.
        return context.getString(R.string.mine_record_in, record.getAmount().toPlainString());
    }

    /** The channel line as this kind of record shows it. */
    String wayText(Context context, FlowRecordBean record) {
        // The base form shows only the channel name; an overriding subclass can add more to this
        // line.
        return record.getPayWayName();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_flow_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlowRecordBean record = getItem(position);
        Context context = holder.itemView.getContext();
        // Both texts go through the overridable methods, so a subclass changes these two lines
        // without touching the binding.
        holder.amountTv.setText(amountText(context, record));
        holder.wayTv.setText(wayText(context, record));
        // The pattern's HH gives hours 00 to 23, and the full date and time are shown down to the
        // second.
        holder.timeTv.setText(DateFormat.format("yyyy/MM/dd HH:mm:ss", record.getCreateTime()));
        // The status string is shown exactly as the record holds it, with no mapping.
        holder.statusTv.setText(record.getStatus());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView amountTv;
        final TextView wayTv;
        final TextView timeTv;
        final TextView statusTv;

        ViewHolder(View itemView) {
            super(itemView);
            amountTv = itemView.findViewById(R.id.tv_amount);
            wayTv = itemView.findViewById(R.id.tv_way);
            timeTv = itemView.findViewById(R.id.tv_time);
            statusTv = itemView.findViewById(R.id.tv_status);
        }
    }
}
