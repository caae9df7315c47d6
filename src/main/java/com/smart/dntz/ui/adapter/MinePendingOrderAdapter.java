/*
 * Lists pending orders, each drawn by a MinePendingOrderView that is told whether it is the last
 * row. A tap on the row view is passed, with its bound position, to the inherited onItemClick.
 * Actions inside the view go to the listener set with setListener. Because each holder copies that
 * listener when it is built, setListener has to be called before the list creates holders.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.widge.MinePendingOrderView;

import java.util.List;

import baseadapter.BaseItemAdapter;

public class MinePendingOrderAdapter extends BaseItemAdapter<PendingOrderBean, MinePendingOrderAdapter.ViewHolder> {

    private Context context;
    private MinePendingOrderView.OnPendingOrderActionListener listener;

    public MinePendingOrderAdapter(Context context, List<? extends PendingOrderBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_mine_pending_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PendingOrderBean pendingOrderBean = getItem(position);
        holder.mMinePendingOrderView.setData(pendingOrderBean, isLastPosition(position));
        // Set again on every bind, so the click reports the position of the data now shown in this
        // recycled view.
        holder.mMinePendingOrderView.setOnClickListener(v -> {
            dispatchItemClick(position, v);
        });
    }

    private void dispatchItemClick(int position, View v) {
        onItemClick(v, position);
    }

    public void setListener(MinePendingOrderView.OnPendingOrderActionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_mine_pending_order)
        public MinePendingOrderView mMinePendingOrderView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Holders built before setListener keep a null action listener, and later setListener
            // calls do not reach them.
            mMinePendingOrderView.setOnActionListener(listener);
        }
    }

}
