/*
 * Shows a ranked daily-profit list in which position 1 uses a separate first-place layout and
 * positions 0 to 2 get ranking icons. getItemViewType picks the type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills the nickname, a plus-prefixed profit
 * amount, a circular avatar, a fixed tag text, the level and the points. Both layouts share one
 * holder class, so each must supply all seven bound ids.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.DailyProfitResult;

import androidx.annotation.NonNull;
import base.BaseAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;

public class FindDailyProfitAdapter extends BaseAdapter<DailyProfitResult.DailyProfitBean, FindDailyProfitAdapter.ViewHolder> {

    /**
     * Returned by getItemViewType for position 1 only; every other position gets TYPE_NORMAL.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_NORMAL = 1;

    private Context context;

    public FindDailyProfitAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DailyProfitResult.DailyProfitBean bean = getItem(position);
        // Position 1 gets the first icon and position 0 the second, matching the first-place
        // layout at position 1; positions from 3 on set no icon here.
        if (position == 1) {
            holder.mRankingIv.setImageResource(R.mipmap.icon_profit_one);
        } else if (position == 0) {
            holder.mRankingIv.setImageResource(R.mipmap.icon_profit_two);
        } else if (position == 2) {
            holder.mRankingIv.setImageResource(R.mipmap.icon_profit_three);
        }
        holder.mNickNameTv.setText(bean.getNickname());
        // toPlainString avoids exponent notation, so an amount held as 1.5E+3 is shown as +1500.
        holder.mWeekGainRateTv.setText("+"+bean.getProfitAmount().toPlainString());
        // If the photo fails to load, the default avatar icon is shown, still cropped to a circle.
        Glide.with(context)
                .load(bean.getProfilePhoto())
                .error(R.mipmap.icon_avatar_default)
                .circleCrop()
                .into(holder.mfirstImg);

        holder.profitRateTag.setText(context.getResources().getString(R.string.daily_of_profitability));

        // A level of 3 is shown as LV3.
        holder.mlevelTv.setText("LV"+bean.getLevel());
        // String.valueOf is needed because setText with a bare int would be taken as a string
        // resource id.
        holder.mRewardPointTv.setText(String.valueOf(bean.getPoint()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate;
        // Only position 1 reaches this branch, so the first-place layout is used for at most one
        // row at a time.
        if (viewType == TYPE_FIRST) {
            inflate = getLayoutInflater().inflate(R.layout.item_find_first_weekly_profit, parent, false);
        } else {
            inflate = getLayoutInflater().inflate(R.layout.item_find_weekly_profit, parent, false);
        }
        return new ViewHolder(inflate, getOnItemClickListener());
    }

    // Position 1 holds the first-place entry and gets the first-place layout
    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return TYPE_FIRST;
        } else {
            return TYPE_NORMAL;
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_ranking)
        public ImageView mRankingIv;
        @BindView(R.id.tv_nick_name)
        public TextView mNickNameTv;
        @BindView(R.id.tv_week_gain_rate)
        public TextView mWeekGainRateTv;
        @BindView(R.id.tv_reward_point)
        public TextView mRewardPointTv;
        @BindView(R.id.first_img)
        public ImageView mfirstImg;
        @BindView(R.id.level_tv)
        public TextView mlevelTv;
        @BindView(R.id.profit_rate_tag)
        public TextView profitRateTag;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

}
