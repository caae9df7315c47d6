/*
 * Binds financial event entries to rows showing the publish time, star rating, a circular country
 * flag and the event text. It follows the same create-then-bind path as the financial data
 * adapter. There is one layout, the base adapter's click listener is passed to each holder, and
 * ButterKnife binds the views before onBindViewHolder fills them.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.FinancialEventBean;

import java.util.List;

import androidx.annotation.NonNull;
import base.ListAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;

public class FinancialEventAdapter extends ListAdapter<FinancialEventBean, FinancialEventAdapter.ViewHolder> {

    /**
     * Needed by Glide when each row is bound.
     */
    private Context context;

    public FinancialEventAdapter(Context context, List<FinancialEventBean> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FinancialEventBean eventBean = getItem(position);
        holder.mTimeTv.setText(eventBean.getPublic_time());
        holder.mRatingBar.setRating(eventBean.getStar());
        // The country string is escaped with Uri.encode so it forms one path segment of the flag
        // URL; for example, a value containing a space is requested with %20 in its place.
        Glide.with(context).load("https://cdn.jin10.com/assets/img/commons/flag/flash/" + Uri.encode(eventBean.getCountry()) + ".png")
                .circleCrop().into(holder.mCountryIv);
        holder.mContentTv.setText(eventBean.getEventcontent());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_financial_event, parent, false), getOnItemClickListener());
    }

    /**
     * A static nested holder whose four views are bound by ButterKnife from item_financial_event;
     * the listener is handed to BaseViewHolder.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        public TextView mTimeTv;
        @BindView(R.id.rating_bar)
        public RatingBar mRatingBar;
        @BindView(R.id.iv_country)
        public ImageView mCountryIv;
        @BindView(R.id.tv_content)
        public TextView mContentTv;


        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

}
