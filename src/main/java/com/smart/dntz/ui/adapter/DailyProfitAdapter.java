/*
 * Adapter for the daily profit ranking that turns each bean into display strings and passes them
 * to the holder's bind. The holder owns the six row views and the formatting shared between
 * rankings, so another adapter can create it with its own values.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import baseadapter.BaseRecyclerAdapter;
import baseholder.BaseViewHolder;
import baseholder.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.smart.dntz.R;
import com.smart.dntz.bean.DailyProfitResult;

import java.util.List;

/**
 * Rows of the daily profit ranking: place, avatar, nickname, level, the day's profit and the points
 * won. Its holder also serves the weekly ranking's rows.
 */
public class DailyProfitAdapter extends BaseRecyclerAdapter<DailyProfitResult.DailyProfitBean, DailyProfitAdapter.ViewHolder> {

    public DailyProfitAdapter(Context context, List<DailyProfitResult.DailyProfitBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item click listener is read as each holder is made, so set it before rows are first
        // created.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_profit_ranking, parent, false), getOnItemClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DailyProfitResult.DailyProfitBean bean = getItem(position);
        Context context = holder.itemView.getContext();
        // Profit gets a leading "+", e.g. 12.50 becomes "+12.50"; points are formatted through
        // find_points.
        holder.bind(position, bean.getProfilePhoto(), bean.getNickname(), bean.getLevel(),
                "+" + bean.getProfitAmount().toPlainString(), context.getString(R.string.find_points, bean.getPoint()));
    }

    /** One ranking row. */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView rankTv;
        private final ImageView avatarIv;
        private final TextView nickNameTv;
        private final TextView levelTv;
        private final TextView valueTv;
        private final TextView subValueTv;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            rankTv = itemView.findViewById(R.id.tv_rank);
            avatarIv = itemView.findViewById(R.id.iv_avatar);
            nickNameTv = itemView.findViewById(R.id.tv_nick_name);
            levelTv = itemView.findViewById(R.id.tv_level);
            valueTv = itemView.findViewById(R.id.tv_value);
            subValueTv = itemView.findViewById(R.id.tv_sub_value);
        }

        /**
         * Takes prepared strings, so each ranking chooses its own value texts while rank, avatar,
         * name and level look the same.
         */
        public void bind(int position, String photo, String nickname, int level, String value, String subValue) {
            // Rank is position plus one, e.g. row 0 shows "1", so the list must arrive already in
            // ranking order.
            rankTv.setText(String.valueOf(position + 1));
            // A failed load shows the default avatar; any image is cropped to a circle.
            Glide.with(avatarIv).load(photo).error(R.mipmap.icon_avatar_default).circleCrop().into(avatarIv);
            nickNameTv.setText(nickname);
            // E.g. level 3 shows "LV3".
            levelTv.setText("LV" + level);
            valueTv.setText(value);
            subValueTv.setText(subValue);
        }
    }
}
