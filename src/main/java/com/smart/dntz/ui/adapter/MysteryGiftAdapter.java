/*
 * Lists LossRewardBean rewards, choosing the icon, title and remark text by reward type. Gold
 * rewards show a formatted amount in the title and hide the remark. The two card types and the
 * fee-free reward show a fixed title, with a day count in the fee-free one, and put the reward
 * value into the remark.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseListAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.bean.LossRewardBean;
import com.smart.dntz.utils.MoneyFormatter;

import java.util.List;

public class MysteryGiftAdapter extends BaseListAdapter<LossRewardBean, MysteryGiftAdapter.ViewHolder> {

    private Context context;

    public MysteryGiftAdapter(Context context, List<? extends LossRewardBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_mystery_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LossRewardBean lossRewardBean = getItem(position);
        // 复用的条目可能之前被隐藏了备注
        holder.mRemarkTv.setVisibility(View.VISIBLE);

        // Each case sets the icon and title itself; a type without a case hits default and sets
        // nothing.
        switch (lossRewardBean.getRewardType()) {
            case POINT:
                // 金币奖励
                holder.mIconIv.setImageResource(R.mipmap.icon_award_gold);
                // Only the gold amount goes through MoneyFormatter before entering the string; the
                // other types pass getReward() into their format strings unchanged.
                holder.mTitleTv.setText(context.getString(R.string.award_integral, MoneyFormatter.format(lossRewardBean.getReward())));
                // Gold rewards need no remark; hiding it here is why the remark is made visible
                // again above on every bind.
                holder.mRemarkTv.setVisibility(View.GONE);

                break;
            case FIRST_LOSS:
                // 护航卡奖励
                holder.mIconIv.setImageResource(R.mipmap.icon_award_protect);
                holder.mTitleTv.setText(context.getString(R.string.award_protect_title));
                holder.mRemarkTv.setText(context.getString(R.string.award_protect, lossRewardBean.getReward()));

                break;
            case FIRST_PROFIT:
                // 盈利加倍卡
                holder.mIconIv.setImageResource(R.mipmap.icon_double_card);
                holder.mTitleTv.setText(context.getString(R.string.award_double_card_title));
                holder.mRemarkTv.setText(context.getString(R.string.award_double_card, lossRewardBean.getReward()));

                break;
            case REMOVE_FEE:
                // 免费券奖励
                holder.mIconIv.setImageResource(R.mipmap.icon_award_free);
                // The title takes the day count and the remark takes the reward value, so both
                // bean fields appear for this type.
                holder.mTitleTv.setText(context.getString(R.string.award_free_title, lossRewardBean.getDays()));
                holder.mRemarkTv.setText(context.getString(R.string.award_free, lossRewardBean.getReward()));

                break;
            default:
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIconIv;
        @BindView(R.id.tv_title)
        public TextView mTitleTv;
        @BindView(R.id.tv_remark)
        public TextView mRemarkTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
