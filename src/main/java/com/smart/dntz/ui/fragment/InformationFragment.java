/*
 * Builds a tabbed news screen from a ViewPager and a MagicIndicator tab strip that share one title
 * list. The title array and the pages both depend on ConfigManager.isShowTrade: trade titles map
 * to news, fourth-tab and fifth-tab fragments, and the other titles map to news categories.
 * TabPagerAdapter calls back into getFragment through the FragmentProvider interface to create
 * each page by position. Clicking a tab moves the pager, and ViewPagerHelper keeps the strip in
 * step with swipes.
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
import cn.smart.base.widget.magicindicator.PagerTitleViewFactory;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.constant.NewsType;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.ui.adapter.TabPagerAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class InformationFragment extends BaseFragment
        implements TabPagerAdapter.FragmentProvider {
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Sets both the pager's page count and the tab count, so titles and pages stay aligned by
     * index.
     */
    private List<String> mTitles;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override public View initView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The array length decides how many positions getFragment is asked for. The trade branch
        // handles positions 0 to 4. The other branch handles 0 to 3, and any higher position falls
        // back to NETWORK news again.
        mTitles =
                Arrays.asList(ConfigManager.getInstance().isShowTrade() ? getResources().getStringArray(
                        R.array.trade_information_titles) : getResources().getStringArray(
                        R.array.close_trade_information_titles));
        TabPagerAdapter pagerAdapter =
                new TabPagerAdapter(getChildFragmentManager(), this, mTitles);
        mViewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return mTitles.size();
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3.0));
                indicator.setColors(getResources().getColor(R.color.color_EB5455));
                indicator.setLineWidth(DensityUtil.dp2px(32));
                indicator.setLineHeight(DensityUtil.dp2px(3));
                return indicator;
            }

            @Override public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = PagerTitleViewFactory.create(context, mTitles.get(index));
                titleView.setOnClickListener(view -> selectPage(index, view));
                return titleView;
            }

            private void selectPage(int index, View view) {
                mViewPager.setCurrentItem(index);
            }
        });
        // Adjust mode spreads the tabs evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override public void setData(@Nullable Object data) {

    }

    /**
     * The flag is read again on each call, so pages match the titles chosen in initData only while
     * the flag keeps the same value.
     */
    @Override
    public Fragment getFragment(int position) {
        if (ConfigManager.getInstance().isShowTrade()) {
            switch (position) {
                case 0:
                    return NewsFragment.newInstance(NewsType.GC);
                case 1:
                    return NewsFragment.newInstance(NewsType.FUT);
                case 2:
                    return NewsFragment.newInstance(NewsType.GLOBAL);
                case 3:
                    return new TradeInfoFourthTabFragment();
                case 4:
                default:
                    return new TradeInfoFifthTabFragment();
            }
        } else {
            switch (position) {
                case 0:
                    return NewsFragment.newInstance(NewsType.NETWORK);
                case 1:
                    return NewsFragment.newInstance(NewsType.BIZ);
                case 2:
                    return NewsFragment.newInstance(NewsType.COMMNICATION);
                case 3:
                    return NewsFragment.newInstance(NewsType.TECH);
                default:
                    return NewsFragment.newInstance(NewsType.NETWORK);
            }
        }
    }
}
