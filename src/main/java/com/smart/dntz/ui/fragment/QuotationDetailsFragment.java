/*
 * Portrait chart page of the quotation detail screen. It fills in what BaseQuotationDetailFragment
 * leaves to subclasses: the chart intervals to offer, how to create and bind the portrait chart,
 * and where the earn-guide button leads. It registers itself as the chart listener in both
 * createChart and bindChart, so chart callbacks such as onEarnGuideClick reach this class.
 */
package com.smart.dntz.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smart.chart.ui.ChartContent;
import cn.smart.chart.ui.ChartView;
import cn.smart.chart.ui.PortraitChartView;

import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.constant.LineType;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.activity.AgentWebActivity;
import com.smart.dntz.ui.base.BaseQuotationDetailFragment;

import java.util.List;

import chart.ChartListener;

public class QuotationDetailsFragment extends BaseQuotationDetailFragment implements ChartListener {

    @Override
    public void fillLineTypes(List<LineType> types) {
        // Clears the list first, so each call replaces the choices instead of appending to them.
        // With showAllLineTypes the user gets eight intervals, including 1-minute, 30-minute and
        // 4-hour. Otherwise there are five, with a 60-minute interval in their place.
        types.clear();
        if (showAllLineTypes) {
            types.add(LineType.T_LINE);
            types.add(LineType.MIN1);
            types.add(LineType.MIN5);
            types.add(LineType.MIN15);
            types.add(LineType.MIN30);
            types.add(LineType.HOUR1);
            types.add(LineType.HOUR4);
            types.add(LineType.DAY1);
        } else {
            types.add(LineType.T_LINE);
            types.add(LineType.MIN5);
            types.add(LineType.MIN15);
            types.add(LineType.MIN60);
            types.add(LineType.DAY1);
        }
    }

    @Override
    public ChartContent createChart() {
        PortraitChartView chartView = PortraitChartView.newInstance();
        chartView.setChartData(getChartData());
        chartView.setChartListener(this);
        return chartView;
    }

    @Override
    public void bindChart(ChartView chartView) {
        chartView.bindChartData(getChartData());
        chartView.setOnChartListener(this);
    }

    @Override
    public void onEarnGuideClick() {
        // Opens the beginner guide when trading is shown and the help page otherwise; the event is
        // tracked in both cases.
        AgentWebActivity.start(ConfigManager.getInstance().isShowTrade() ? NetWorkManager.UrlPaths.beginnerGuideUrl: NetWorkManager.UrlPaths.helpUrl, null);
        EventTracker.trackEvent(getContext(), "detail_earn_guide_click");
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
