/*
 * Binds NewsBean items into news rows for a RecyclerView. onCreateViewHolder inflates item_news
 * and gives the new holder the listener from getOnItemClickListener(). onBindViewHolder then fills
 * the title, time, source and thumbnail for each position.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import baseadapter.SelectableRecyclerAdapter;
import baseholder.ClickableViewHolder;
import baseholder.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smart.base.utils.DensityUtil;
import cn.smart.base.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.smart.dntz.R;
import com.smart.dntz.bean.NewsBean;

import java.util.List;

/**
 * Rows of news items, each showing title, formatted time, source and an optional thumbnail. Clicks
 * go to the listener returned by getOnItemClickListener(), not through the adapter itself.
 */
public class NewsAdapter extends SelectableRecyclerAdapter<NewsBean, NewsAdapter.ViewHolder> {

    public NewsAdapter(Context context) {
        super(context);
    }

    public NewsAdapter(Context context, List<NewsBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // getItem comes from SelectableRecyclerAdapter, and the raw time is passed through
        // TimeUtils.formatTime before it is shown.
        NewsBean bean = getItem(position);
        viewHolder.mTitleTv.setText(bean.getTitle());
        viewHolder.mTimeTv.setText(TimeUtils.formatTime(bean.getTime()));
        viewHolder.mSourceTv.setText(bean.getSource());

        // A null or empty image URL hides the thumbnail with GONE, so the row collapses instead of
        // leaving a gap. The else branch sets VISIBLE again because a recycled holder may still be
        // hidden from an earlier row.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            viewHolder.mImgIv.setVisibility(View.GONE);
        } else {
            viewHolder.mImgIv.setVisibility(View.VISIBLE);
            // Glide is tied to the image view's own context. The default news icon shows both
            // while loading and on failure. The image is center-cropped before the 4dp corners are
            // rounded, so the rounding applies to the cropped bitmap.
            Glide.with(viewHolder.mImgIv.getContext())
                    .load(bean.getImgUrl())
                    .placeholder(R.mipmap.icon_news_default)
                    .error(R.mipmap.icon_news_default)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(4.0F))))
                    .into(viewHolder.mImgIv);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the item_news layout params take effect.
        View view = getLayoutInflater().inflate(R.layout.item_news, viewGroup, false);
        return new ViewHolder(view, getOnItemClickListener());
    }


    /**
     * Static, so a holder keeps no reference to the adapter; the click listener arrives through
     * the constructor instead.
     */
    public static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        public TextView mTitleTv;
        @BindView(R.id.iv_img)
        public ImageView mImgIv;
        @BindView(R.id.tv_time)
        public TextView mTimeTv;
        @BindView(R.id.tv_source)
        public TextView mSourceTv;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }
}
