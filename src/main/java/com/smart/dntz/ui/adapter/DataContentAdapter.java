/*
 * Shows DataContentBean items as rows built from item_data_content, each row holding the item's
 * title and line detail. The base adapter supplies the item list, getItem and the layout inflater,
 * so this class only creates rows and fills their two text views.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.DataContentBean;

public class DataContentAdapter extends BaseRecyclerAdapter<DataContentBean, DataContentAdapter.ViewHolder> {

    public DataContentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem resolves the position against the base adapter's current list, so the position
        // must come from RecyclerView's own bind call for that list.
        DataContentBean dataContentBean = getItem(position);

        holder.mTitleTv.setText(dataContentBean.getTitle());
        holder.mLineDetailTv.setText(dataContentBean.getLineDetail());
    }

    @NonNull
    @Override
    public DataContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row layout's own size attributes
        // while leaving RecyclerView to attach the view.
        View itemView = getLayoutInflater().inflate(R.layout.item_data_content, parent, false);

        return new DataContentAdapter.ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView mTitleTv;

        @BindView(R.id.tv_line_detail)
        public TextView mLineDetailTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind fills the @BindView fields from itemView, and they stay null until
            // it runs, so it must come right after super.
            ButterKnife.bind(this, itemView);
        }
    }
}
