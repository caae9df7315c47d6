/*
 * Lists held positions, each drawn by a MineOrderView that is also told whether it is the last
 * row. A tap on the row view goes, with its bound position, to the inherited onItemClick. Actions
 * inside the view go to the listener given to setListener. Each holder copies that listener when
 * it is created, so setListener must be called before the list creates its holders.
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
import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.widge.MineOrderView;

import java.util.List;

import baseadapter.BaseItemAdapter;

public class MineOrderAdapter extends BaseItemAdapter<HoldPositionBean, MineOrderAdapter.ViewHolder> {

    private Context context;
    private MineOrderView.OnMineOrderActionListener listener;

    public MineOrderAdapter(Context context, List<? extends HoldPositionBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_mine_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HoldPositionBean holdPositionBean = getItem(position);
        // The second argument tells the view whether this item is the final row of the list.
        holder.mMineOrderView.setData(holdPositionBean, isLastPosition(position));
        // The click listener is set again on every bind, so a recycled view reports the position
        // of the data it shows now.
        holder.mMineOrderView.setOnClickListener(v -> {
            dispatchItemClick(position, v);
        });
    }

    private void dispatchItemClick(int position, View v) {
        onItemClick(v, position);
    }

    public void setListener(MineOrderView.OnMineOrderActionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_mine_order)
        public MineOrderView mMineOrderView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads the adapter's listener at creation time; holders made before setListener keep
            // the null value.
            mMineOrderView.setOnActionListener(listener);
        }
    }

}
