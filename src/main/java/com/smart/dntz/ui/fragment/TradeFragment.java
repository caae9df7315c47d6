package com.smart.dntz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.ui.adapter.TabPagerAdapter;

import event.HangOrderChangeEvent;
import event.MainTabEvent;
import event.MineOrderChangeEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The trade tab (MainActivity's tab_transaction): positions, pending orders, pending-order
 * history and trade history, one page each.
 */
public class TradeFragment extends BaseFragment implements TabPagerAdapter.FragmentProvider {
    private ViewPager mViewPager;

    /**
     * No DI component: this fragment has no presenter to inject.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mViewPager = requireView().findViewById(R.id.view_pager);
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), this,
                Arrays.asList(getResources().getStringArray(R.array.trade_titles))));
        ((TabLayout) requireView().findViewById(R.id.tab_layout)).setupWithViewPager(mViewPager);
    }

    /**
     * Also called by MainActivity each time its tab is chosen: the lists reload, since the server
     * closes positions (take-profit, stop-loss, session end) and fills pending orders on its own.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new MineOrderChangeEvent());
        EventBus.getDefault().post(new HangOrderChangeEvent());
    }

    @Override
    public Fragment getFragment(int position) {
        switch (position) {
            case 0:
                return new MineOrderFragment();
            case 1:
                return new MinePendingOrderFragment();
            case 2:
                return new HangOrderRecordFragment();
            default:
                return new TradeOrderRecordFragment();
        }
    }

    /** A page that opened this tab may name the page to show; -1 keeps the current one. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainTabEvent(MainTabEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getIndex() >= 0) {
            mViewPager.setCurrentItem(event.getIndex());
        }
    }
}
