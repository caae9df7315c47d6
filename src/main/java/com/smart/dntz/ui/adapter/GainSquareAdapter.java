/*
 * Lists gain entries in a RecyclerView with one GainSquareOrderView per row, created in code
 * instead of from a layout. Rows get full width and fixed margins when created, and binding passes
 * the entry at that position to setGain. The list is held by reference and counts as empty while
 * null.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.DensityUtil;

import com.smart.dntz.bean.GainSquareBean;
import com.smart.dntz.widge.GainSquareOrderView;

import java.util.List;

public class GainSquareAdapter extends RecyclerView.Adapter<GainSquareAdapter.ViewHolder> {

    private List<GainSquareBean> gains;

    @Override
    public int getItemCount() {
        return gains == null ? 0 : gains.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(gains.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GainSquareOrderView gainView = new GainSquareOrderView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left and right margins are 14dp and top and bottom are 6dp, converted by DensityUtil,
        // which leaves a 12dp gap between consecutive rows.
        params.setMargins(DensityUtil.dp2px(14.0F), DensityUtil.dp2px(6.0F), DensityUtil.dp2px(14.0F), DensityUtil.dp2px(6.0F));
        gainView.setLayoutParams(params);
        return new ViewHolder(gainView);
    }


    public void setGains(List<GainSquareBean> gains) {
        this.gains = gains;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private GainSquareOrderView gainView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast is valid only because onCreateViewHolder always supplies a
            // GainSquareOrderView as the item view.
            gainView = (GainSquareOrderView) itemView;
        }

        public void bind(GainSquareBean bean) {
            gainView.setGain(bean);
        }

    }
}
