/*
 * Lists financial data entries, each showing a title, current date, number and description, plus a
 * next-date line when one exists. Rows come from item_fin_data, and the holder is handed the base
 * adapter's getAdapter.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import baseadapter.BaseRecyclerAdapter;
import baseholder.BaseViewHolder;
import baseholder.ViewHolderAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.FinDataBean;

import java.util.List;

public class FinDataAdapter extends BaseRecyclerAdapter<FinDataBean, FinDataAdapter.ViewHolder> {

    /**
     * Needed to format the next_date string in onBindViewHolder.
     */
    private Context context;

    public FinDataAdapter(Context context, List<? extends FinDataBean> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FinDataBean finDataBean = getItem(position);

        holder.mTitleTv.setText(finDataBean.getTitle());
        holder.mNowDateTv.setText(finDataBean.getNowDate());
        holder.mNumTv.setText(finDataBean.getNum());
        holder.mDescTv.setText(finDataBean.getDesc());

        // TextUtils.isEmpty treats null and "" alike. INVISIBLE is used rather than GONE, so the
        // line keeps its space and rows line up whether or not a next date exists.
        if (TextUtils.isEmpty(finDataBean.getNextDate())) {
            holder.mNextDateTv.setVisibility(View.INVISIBLE);
        } else {
            holder.mNextDateTv.setVisibility(View.VISIBLE);
            // The text is set only on this branch, so a hidden recycled view can still hold an
            // older date, but it is not shown.
            holder.mNextDateTv.setText(context.getString(R.string.next_date, finDataBean.getNextDate()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_fin_data, parent, false);

        // getAdapter comes from the base adapter and is handed to BaseViewHolder with the view.
        return new ViewHolder(itemView, getAdapter());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        public TextView mTitleTv;

        @BindView(R.id.tv_next_date)
        public TextView mNextDateTv;

        @BindView(R.id.tv_now_date)
        public TextView mNowDateTv;

        @BindView(R.id.tv_num)
        public TextView mNumTv;

        @BindView(R.id.tv_desc)
        public TextView mDescTv;

        public ViewHolder(View itemView, ViewHolderAdapter adapter) {
            super(itemView, adapter);

            ButterKnife.bind(this, itemView);
        }
    }
}
