/*
 * Holds two lists: a three-column podium for the weekly or daily profit ranking, and a list of
 * follow orders. bind fills all three adapters at once. The ranking tabs only swap which podium
 * adapter the grid uses, so switching shows data already loaded without a new bind. Views and
 * click handlers are wired by ButterKnife.bind in the constructor.
 */
package com.smart.dntz.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.dntz.MainActivity;
import com.smart.dntz.R;
import com.smart.dntz.bean.DailyProfitResult;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.ui.adapter.FindDailyProfitAdapter;
import com.smart.dntz.ui.adapter.FindWeeklyProfitAdapter;
import com.smart.dntz.ui.adapter.FollowOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab content: the podium of the weekly (masters) or daily profit ranking, then the follow
 * orders. "Check out the list" switches the main screen to the find tab.
 */
public class FollowOrderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rv_follow_order)
    public RecyclerView mFollowOrderRv;
    @BindView(R.id.tv_week_profit_ranking)
    public TextView mWeekProfitRankingTv;
    @BindView(R.id.tv_daily_profit_ranking)
    public TextView mDailyProfitRankingTv;
    @BindView(R.id.rv_rank)
    public RecyclerView mRankRv;

    private final FollowOrderAdapter orderAdapter = new FollowOrderAdapter();
    private final FindWeeklyProfitAdapter weeklyAdapter;
    private final FindDailyProfitAdapter dailyAdapter;

    public FollowOrderViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mFollowOrderRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        mFollowOrderRv.setAdapter(orderAdapter);
        // Three columns, one per podium step.
        mRankRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        weeklyAdapter = new FindWeeklyProfitAdapter(itemView.getContext());
        dailyAdapter = new FindDailyProfitAdapter(itemView.getContext());
        // Must come after both podium adapters are created, because it sets one of them on the
        // grid. The weekly ranking is shown first.
        showWeekly(true);
    }

    public void bind(List<FollowOrderBean> followOrders, List<MasterBean> masters,
                     List<DailyProfitResult.DailyProfitBean> dailyProfits) {
        orderAdapter.setOrders(followOrders);
        orderAdapter.notifyDataSetChanged();
        // Both podiums are filled even though only one is on screen, so a later tab switch shows
        // current data.
        weeklyAdapter.setItems(podium(masters));
        dailyAdapter.setItems(podium(dailyProfits));
        weeklyAdapter.notifyDataSetChanged();
        dailyAdapter.notifyDataSetChanged();
    }

    /** The first three of a ranking in podium order: 2nd, 1st, 3rd (the winner in the middle). */
    private static <T> List<T> podium(List<T> ranking) {
        List<T> podium = new ArrayList<>();
        if (ranking != null) {
            // Indexes into the ranking in display order: second place on the left, first in the
            // middle, third on the right.
            int[] order = {1, 0, 2};
            for (int rank : order) {
                // Short rankings leave out the missing places. With two entries [A, B], the podium
                // is [B, A]; with a null ranking, it is empty.
                if (rank < ranking.size()) {
                    podium.add(ranking.get(rank));
                }
            }
        }
        return podium;
    }

    private void showWeekly(boolean weekly) {
        mWeekProfitRankingTv.setSelected(weekly);
        mDailyProfitRankingTv.setSelected(!weekly);
        // Swapping the adapter redraws the grid with the other ranking. No data is fetched.
        mRankRv.setAdapter(weekly ? weeklyAdapter : dailyAdapter);
    }

    @OnClick({R.id.tv_week_profit_ranking, R.id.tv_daily_profit_ranking, R.id.tv_check_out_the_list})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_week_profit_ranking) {
            showWeekly(true);
        } else if (id == R.id.tv_daily_profit_ranking) {
            showWeekly(false);
        } else if (id == R.id.tv_check_out_the_list) {
            MainActivity.openTab(MainActivity.FOLLOW_ORDER_TAB_TAG);
        }
    }
}
