/*
 * Shows follow orders in a RecyclerView with one NewFollowOrderView per row, built in code rather
 * than inflated. Each row is created full width with fixed margins, and each bind hands the order
 * at that position to the view's setOrder. A null list reads as zero items.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.DensityUtil;

import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.widge.NewFollowOrderView;

import java.util.List;

public class FollowOrderAdapter extends RecyclerView.Adapter<FollowOrderAdapter.ViewHolder> {

    private List<FollowOrderBean> orders;

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewFollowOrderView orderView = new NewFollowOrderView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 14dp left and right and 6dp top and bottom, converted to pixels by
        // DensityUtil, so adjacent rows end up 12dp apart.
        params.setMargins(DensityUtil.dp2px(14.0F), DensityUtil.dp2px(6.0F), DensityUtil.dp2px(14.0F), DensityUtil.dp2px(6.0F));
        orderView.setLayoutParams(params);
        return new ViewHolder(orderView);
    }


    public void setOrders(List<FollowOrderBean> orders) {
        this.orders = orders;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private NewFollowOrderView orderView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder is the only place holders are made, and it
            // always passes a NewFollowOrderView.
            orderView = (NewFollowOrderView) itemView;
        }

        public void bind(FollowOrderBean bean) {
            orderView.setOrder(bean);
        }
    }
}
