/*
 * Shows a ranked weekly-profit list of master entries, using the same layout switch as the daily
 * list. Position 1 is inflated from the first-place layout, and positions 0 to 2 get ranking
 * icons. Binding fills the nickname, a weekly gain rate rounded to a whole percentage, a circular
 * avatar, the level, the returned points and two fixed labels. It inflates the same two row
 * layouts as the daily-profit adapter but binds one extra view, the points tag.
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
import com.smart.dntz.bean.MasterBean;

import java.math.RoundingMode;

import androidx.annotation.NonNull;
import base.BaseAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;

public class FindWeeklyProfitAdapter extends BaseAdapter<MasterBean, FindWeeklyProfitAdapter.ViewHolder> {

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_NORMAL = 1;

    private Context context;

    public FindWeeklyProfitAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MasterBean bean = getItem(position);
        // As in the daily list, position 1 gets the first icon and position 0 the second; from
        // position 3 on, no icon is set here.
        if (position == 1) {
            holder.mRankingIv.setImageResource(R.mipmap.icon_profit_one);
        } else if (position == 0) {
            holder.mRankingIv.setImageResource(R.mipmap.icon_profit_two);
        } else if (position == 2) {
            holder.mRankingIv.setImageResource(R.mipmap.icon_profit_three);
        }
        holder.mNickNameTv.setText(bean.getNickname());
        // setScale(0, RoundingMode.UP) rounds away from zero, so 12.1 becomes 13 and -2.3 becomes
        // -3; toPlainString keeps exponent notation out of the formatted percentage.
        holder.mWeekGainRateTv.setText(context.getString(R.string.value_percent, bean.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
        Glide.with(context)
                .load(bean.getProfilePhoto())
                .error(R.mipmap.icon_avatar_default)
                .circleCrop()
                .into(holder.mfirstImg);

        holder.profitRateTag.setText(context.getResources().getString(R.string.week_of_profitability));

        holder.mlevelTv.setText("LV"+bean.getLevel());
        // String.valueOf keeps setText from reading the number as a string resource id.
        holder.mRewardPointTv.setText(String.valueOf(bean.getPointBack()));
        // The points tag gets the same fixed literal text on every bind.
        holder.mRewardPointTag.setText("已返积分");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate;
        // Only position 1 maps to TYPE_FIRST, so at most one row at a time uses the first-place
        // layout.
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

    /**
     * A non-static inner holder; its eight annotated fields must match the ids that the matching
     * _ViewBinding class looks up.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_ranking)
        public ImageView mRankingIv;
        @BindView(R.id.tv_nick_name)
        public TextView mNickNameTv;
        @BindView(R.id.tv_week_gain_rate)
        public TextView mWeekGainRateTv;
        @BindView(R.id.tv_reward_point)
        public TextView mRewardPointTv;
        @BindView(R.id.tv_reward_point_tag)
        public TextView mRewardPointTag;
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
