/*
 * Binds economic-data calendar entries to list rows showing a release time, a star rating, a
 * circular country flag loaded by URL, a title, and the previous, consensus and actual values.
 * onCreateViewHolder inflates one layout and gives every holder the base adapter's click listener,
 * and ButterKnife binds the holder's views. onBindViewHolder then fills those views from the bean
 * at the position. Missing values fall back to placeholders, and the actual value also changes its
 * text size.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.FinancialDataBean;

import java.util.List;

import androidx.annotation.NonNull;
import base.ListAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;

public class FinancialDataAdapter extends ListAdapter<FinancialDataBean, FinancialDataAdapter.ViewHolder> {

    /**
     * Kept so binding can start Glide requests and format string resources.
     */
    private Context context;

    public FinancialDataAdapter(Context context, List<FinancialDataBean> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FinancialDataBean dataBean = getItem(position);
        holder.mTimeTv.setText(dataBean.getTime_show());
        holder.mRatingBar.setRating(dataBean.getStar());
        // Uri.encode percent-escapes the country string so characters such as spaces stay inside
        // one path segment of the flag URL; circleCrop draws the flag as a circle.
        Glide.with(context).load("https://cdn.jin10.com/assets/img/commons/flag/flash/" + Uri.encode(dataBean.getCountry()) + ".png")
                .circleCrop().into(holder.mCountryIv);
        holder.mTitleTv.setText(dataBean.getTitle());
        // The dash placeholder is substituted before formatting, so a null or empty previous value
        // still yields a complete label; the consensus line below works the same way.
        holder.mPreviousTv.setText(context.getString(R.string.previous_value, TextUtils.isEmpty(dataBean.getPrevious()) ? "- -" : dataBean.getPrevious()));
        holder.mConsensusTv.setText(context.getString(R.string.consensus_value, TextUtils.isEmpty(dataBean.getConsensus()) ? "- -" : dataBean.getConsensus()));
        // Both branches set the size because a recycled holder would otherwise keep the size from
        // its last item: a published value is shown at 22sp and the fixed placeholder text at
        // 12sp.
        if (!TextUtils.isEmpty(dataBean.getActual())) {
            holder.mActualTv.setText(dataBean.getActual());
            holder.mActualTv.setTextSize(22);
        } else {
            holder.mActualTv.setText("未公布");
            holder.mActualTv.setTextSize(12);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for layout parameters.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_financial_data, parent, false), getOnItemClickListener());
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        public TextView mTimeTv;
        @BindView(R.id.rating_bar)
        public RatingBar mRatingBar;
        @BindView(R.id.iv_country)
        public ImageView mCountryIv;
        @BindView(R.id.tv_title)
        public TextView mTitleTv;
        @BindView(R.id.tv_previous)
        public TextView mPreviousTv;
        @BindView(R.id.tv_consensus)
        public TextView mConsensusTv;
        @BindView(R.id.tv_actual)
        public TextView mActualTv;


        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

}
