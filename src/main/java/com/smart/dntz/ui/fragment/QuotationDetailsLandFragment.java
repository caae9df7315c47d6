/*
 * Landscape chart page of the quotation detail screen. It offers the same interval lists as the
 * portrait page and creates a LandscapeChartView whose click listener does nothing. bindChart
 * leaves an already created chart as it is.
 */
package com.smart.dntz.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smart.chart.ui.ChartContent;
import cn.smart.chart.ui.ChartView;
import cn.smart.chart.ui.LandscapeChartView;

import com.smart.dntz.constant.LineType;
import com.smart.dntz.ui.base.BaseQuotationDetailFragment;

import java.util.List;

public class QuotationDetailsLandFragment extends BaseQuotationDetailFragment {
    @Override
    public void fillLineTypes(List<LineType> types) {
        // Cleared first, so repeated calls do not duplicate entries. showAllLineTypes picks the
        // eight-interval list and otherwise the five-interval list with 60-minute.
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
        LandscapeChartView chartView = LandscapeChartView.newInstance();
        chartView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return chartView;
    }

    @Override
    public void bindChart(ChartView chartView) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
