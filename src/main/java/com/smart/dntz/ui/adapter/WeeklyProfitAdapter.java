package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import baseadapter.BaseRecyclerAdapter;

import com.smart.dntz.R;
import com.smart.dntz.bean.MasterBean;

import java.math.RoundingMode;
import java.util.List;

/**
 * Rows of the weekly masters ranking: place, avatar, nickname, level, the week's gain rate, win rate
 * and win streak. A row tap goes to the listener set with setOnItemClickListener.
 */
public class WeeklyProfitAdapter extends BaseRecyclerAdapter<MasterBean, DailyProfitAdapter.ViewHolder> {

    public WeeklyProfitAdapter(Context context, List<MasterBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public DailyProfitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyProfitAdapter.ViewHolder(getLayoutInflater().inflate(R.layout.item_profit_ranking, parent, false), getOnItemClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull DailyProfitAdapter.ViewHolder holder, int position) {
        MasterBean bean = getItem(position);
        Context context = holder.itemView.getContext();
        holder.bind(position, bean.getProfilePhoto(), bean.getNickname(), bean.getLevel(),
                context.getString(R.string.value_percent, bean.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()),
                context.getString(R.string.find_win_rate, bean.getWeekWinRate().setScale(0, RoundingMode.UP).toPlainString(), bean.getWinStreak()));
    }
}
