/*
 * Shows the key/value pairs of a description bean, one row per pair, with the key in a title view
 * and the value in a detail view. Holders come from a single layout and, unlike the
 * BaseViewHolder-based adapters here, carry no click listener.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.DescriptionBean;

import androidx.annotation.NonNull;
import base.BaseAdapter;

public class FinancialDataContentAdapter extends BaseAdapter<DescriptionBean.KeyValueBean, FinancialDataContentAdapter.ViewHolder> {

    public FinancialDataContentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DescriptionBean.KeyValueBean keyValueBean = getItem(position);
        holder.mTitleTv.setText(keyValueBean.getKey());
        holder.mLineDetailTv.setText(keyValueBean.getValue());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches the row when it lays it out.
        View inflate = getLayoutInflater().inflate(R.layout.item_data_content, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; both views are
     * bound by ButterKnife from the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView mTitleTv;
        @BindView(R.id.tv_line_detail)
        public TextView mLineDetailTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
