/*
 * Market screen: a tab strip over a ViewPager, with one page per market channel plus a leading
 * hot-market page. initData sizes the status bar spacer, creates the navigator and requests
 * channels. The presenter answers through showChannels, which builds the titles, the pager adapter
 * and the tab strip. The pager asks getFragment for each page, and positions after the first map
 * to channels shifted by one.
 */
package com.smart.dntz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.smart.base.utils.DensityUtil;
import cn.smart.base.utils.StatusBarUtils;
import cn.smart.base.widget.magicindicator.PagerTitleViewFactory;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.MarketChannelBean;
import com.smart.dntz.di.component.DaggerQuotationComponent;
import com.smart.dntz.mvp.presenter.QuotationPresenter;
import com.smart.dntz.ui.adapter.TabPagerAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import module.QuotationModule;

import contract.QuotationContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class QuotationFragment extends BaseFragment<QuotationPresenter> implements QuotationContract.View, TabPagerAdapter.FragmentProvider {
    private static final String TAG = "QuotationFragment";
    @Inject
    public QuotationPresenter presenter;

    @BindView(R.id.view_status_bar)
    public View mStatusBarView;
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Created in setupStatusBar, which initData runs before requesting channels, so it exists by
     * the time setupChannelTabs gives it an adapter.
     */
    public CommonNavigator navigator;

    /**
     * Channel list from the last showChannels; pager position n (n ≥ 1) uses entry n − 1.
     */
    private List<MarketChannelBean> channels;


    /**
     * Builds titles with the fixed hot-market tab first. For example, three channels give four
     * titles, and the same list feeds both the pager adapter and the tab strip, so their counts
     * match.
     */
    private void setupChannelTabs(List<MarketChannelBean> items) {
        this.channels = items;
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.hot_market));
        for (MarketChannelBean item : items) {
            titles.add(item.getChannelName());
        }

        // Passes this fragment as provider, so the adapter obtains its pages from getFragment.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this, titles);
        mViewPager.setAdapter(pagerAdapter);


        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = PagerTitleViewFactory.create(context, titles.get(index));
                // Tapping a title only moves the pager; the indicator then follows through the
                // ViewPagerHelper binding.
                titleView.setOnClickListener(view -> onTitleClick(index, view));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 32dp wide and 3dp
                // tall, offset 3dp from the bottom.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 3.0d));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_EB5455));
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(32.0F));
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(3.0F));
                return linePagerIndicator;
            }

            private void onTitleClick(int index, View view) {
                mViewPager.setCurrentItem(index);
            }
        });

        mMagicIndicator.setNavigator(navigator);
        // Forwards pager scrolls and page changes to the indicator, so the underline follows
        // swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void setupStatusBar() {
        StatusBarUtils.setStatusBarViewHeight(getContext(), mStatusBarView);
        navigator = new CommonNavigator(getContext());
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * 依赖注入的入口
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerQuotationComponent.builder().appComponent(appComponent)
                .quotationModule(new QuotationModule(this))
                .build().inject(this);
    }

    @Override
    public void showChannels(List<MarketChannelBean> channels) {
        setupChannelTabs(channels);
    }


    @Override
    public Fragment getFragment(int position) {
        // Position 0 is always the hot-market list. For example, position 2 opens the channel at
        // channels.get(1).
        if (position == 0) {
            return new QuoListFragment();
        } else {
            return HtQuoListFragment.newInstance(channels.get(position - 1).getChannelCode());
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quotation, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar and navigator must be ready before channels arrive, since
        // setupChannelTabs uses the navigator.
        setupStatusBar();
        presenter.requestChannels();
    }
}
