/*
 * Hosts three child lists in one container and shows one at a time. initData finds or adds the
 * follow-order, daily-profit and weekly-profit fragments, registers this fragment as each one's
 * listener, and wires the tabs, search box, sort buttons and header taps. select records the
 * chosen index, and showHeader reads it to show the matching bar above the list. The children
 * report back through onRefreshed, onProfitLoaded and onMasterSelected, which fill in the refresh
 * time, the podium and the champion bar. root and pages are set only in initData, so select and
 * the callbacks need it to have run first.
 */
package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.DailyProfitResult;
import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.constant.FollowOrderSortType;
import com.smart.dntz.ui.activity.MasterInfoActivity;
import com.smart.dntz.ui.adapter.FindDailyProfitAdapter;
import com.smart.dntz.ui.dialog.RankingRulesDialog;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The find tab (MainActivity's tab_follow_order): the follow orders with their sort, keyword search
 * and last refresh time, the daily profit ranking under its podium, and the weekly masters ranking
 * under its champion; the ranking rules on demand.
 */
public class FindFragment extends BaseFragment implements FollowOrderFragment.OnRefreshTimeListener,
        DailyProfitFragment.DailyProfitListener, WeeklyProfitFragment.MasterSelectListener {
    /**
     * TAGS, TAB_IDS and pages share one index: 0 is the follow orders, 1 the daily ranking, 2 the
     * weekly ranking.
     */
    private static final String[] TAGS = {"follow_order", "daily_profit", "weekly_profit"};
    private static final int[] TAB_IDS = {R.id.tv_tab_follow_order, R.id.tv_daily_profit_ranking, R.id.tv_week_profit_ranking};

    /**
     * Filled in initData in that order; followOrders and the casts in initData depend on indexes
     * 0, 1 and 2 holding those types.
     */
    private final Fragment[] pages = new Fragment[TAGS.length];
    private FindDailyProfitAdapter podiumAdapter;
    /**
     * Null until the weekly list reports a master; showHeader keeps the champion bar gone while it
     * is null.
     */
    private MasterBean champion;
    private View root;
    private TextView refreshTimeTv;
    private int selected;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every later view lookup goes through root, so the callbacks below need this line to have
        // run.
        root = requireView();
        refreshTimeTv = root.findViewById(R.id.tv_refresh_time);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // After recreation, the child manager brings back its fragments under their tags;
            // reusing them avoids adding a second copy to the container, and only missing pages
            // join the transaction.
            pages[i] = manager.findFragmentByTag(TAGS[i]);
            if (pages[i] == null) {
                pages[i] = i == 0 ? new FollowOrderFragment() : i == 1 ? new DailyProfitFragment() : new WeeklyProfitFragment();
                transaction.add(R.id.fl_find_container, pages[i], TAGS[i]);
            }
            // A final copy of i for the lambda, so tapping tab i calls select(i).
            int index = i;
            root.findViewById(TAB_IDS[i]).setOnClickListener(v -> select(index));
        }
        // One commit adds all missing pages; the listeners below are set straight on the instances
        // in pages, new or restored, so they do not wait for it.
        transaction.commit();
        followOrders().setOnRefreshTimeListener(this);
        ((DailyProfitFragment) pages[1]).setListener(this);
        ((WeeklyProfitFragment) pages[2]).setListener(this);

        EditText keywordEt = root.findViewById(R.id.et_keyword);
        // The search text is trimmed first, so a box holding only spaces sends an empty keyword;
        // in the sort group, any checked id other than time or follow count selects FLOAT_AMOUNT.
        root.findViewById(R.id.tv_search).setOnClickListener(v -> followOrders().setKeyword(keywordEt.getText().toString().trim()));
        ((RadioGroup) root.findViewById(R.id.rg_sort)).setOnCheckedChangeListener((group, checkedId) -> followOrders().setSortType(
                checkedId == R.id.rb_sort_time ? FollowOrderSortType.TIME
                        : checkedId == R.id.rb_sort_follow_num ? FollowOrderSortType.FOLLOW_NUM : FollowOrderSortType.FLOAT_AMOUNT));
        root.findViewById(R.id.tv_ranking_rules).setOnClickListener(v -> RankingRulesDialog.showRankingRules(getChildFragmentManager()));
        RecyclerView podiumRv = root.findViewById(R.id.rv_rank);
        // Three columns in one row, so each podium place gets one cell.
        podiumRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        podiumAdapter = new FindDailyProfitAdapter(requireContext());
        podiumRv.setAdapter(podiumAdapter);
        // champion is read at tap time; the bar is only shown once onMasterSelected has set it.
        root.findViewById(R.id.ll_champion).setOnClickListener(v -> MasterInfoActivity.launchMasterHome(champion.getUserId()));
        // Starts on the follow orders: shows page 0, hides the other two and sets the header.
        select(0);
    }

    /** Shows one tab: 0 follow orders (with search and sort), 1 daily ranking (with podium), 2 weekly ranking (with champion). */
    private void select(int index) {
        // Stored before showHeader reads it.
        selected = index;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            root.findViewById(TAB_IDS[i]).setSelected(i == index);
            if (i == index) {
                // Show and hide rather than replace, so the hidden lists keep their fragments and
                // loaded data.
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
        showHeader();
    }

    /** The header above the selected list: search and sort, the podium, or the champion once known. */
    private void showHeader() {
        // The follow-order bar shows only for tab 0 and the podium only for tab 1; tab 2 shows the
        // champion bar only once champion is set, and no header until then.
        root.findViewById(R.id.ll_follow_order_bar).setVisibility(selected == 0 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.rv_rank).setVisibility(selected == 1 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.ll_champion).setVisibility(selected == 2 && champion != null ? View.VISIBLE : View.GONE);
    }

    private FollowOrderFragment followOrders() {
        return (FollowOrderFragment) pages[0];
    }

    /** MainActivity also calls this when the tab is chosen again: the follow orders reload. */
    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before initData has filled pages, or before the follow-order page has
        // its view; in both cases no refresh is asked for.
        if (pages[0] != null && pages[0].getView() != null) {
            followOrders().autoRefresh();
        }
    }

    @Override
    public void onRefreshed(long time) {
        // The time goes through TimeUtils.formatTime into the find_last_refresh text.
        refreshTimeTv.setText(getString(R.string.find_last_refresh, TimeUtils.formatTime(time)));
    }

    /** The podium: 2nd, 1st, 3rd (the winner in the middle, where FindDailyProfitAdapter puts the first-place look). */
    @Override
    public void onProfitLoaded(DailyProfitResult result) {
        List<DailyProfitResult.DailyProfitBean> ranking = result.getList();
        List<DailyProfitResult.DailyProfitBean> podium = new ArrayList<>();
        // Visiting indexes 1, 0, 2 gives that order, and a place beyond the list is skipped: a
        // two-entry ranking gives [2nd, 1st], and a null or empty one gives an empty podium.
        for (int rank : new int[]{1, 0, 2}) {
            if (ranking != null && rank < ranking.size()) {
                podium.add(ranking.get(rank));
            }
        }
        // The adapter gets the new list whole and redraws every cell.
        podiumAdapter.setItems(podium);
        podiumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMasterSelected(MasterBean masterBean) {
        // Kept for the champion bar's tap.
        champion = masterBean;
        // The avatar falls back to the default icon on a load error and is cropped to a circle.
        // The rate is rounded to a whole number away from zero, so 12.1 becomes 13 and -12.1
        // becomes -13; toPlainString keeps it out of exponent form.
        Glide.with(this).load(masterBean.getProfilePhoto()).error(R.mipmap.icon_avatar_default).circleCrop()
                .into((ImageView) root.findViewById(R.id.iv_champion_avatar));
        ((TextView) root.findViewById(R.id.tv_champion_name)).setText(getString(R.string.find_champion) + " " + masterBean.getNickname());
        ((TextView) root.findViewById(R.id.tv_champion_rate)).setText(getString(R.string.value_percent,
                masterBean.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
        // Re-evaluated so the champion bar appears if the weekly tab is the one showing.
        showHeader();
    }
}
