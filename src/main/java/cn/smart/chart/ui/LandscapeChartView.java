/*
 * The full-screen chart page is a ChartContent with the landscape layout; its ChartView gets the
 * click listener passed to setClickListener.
 */
package cn.smart.chart.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.dntz.R;

/**
 * The landscape (full-screen) chart page: the chart alone, with an optional tap listener.
 */
public class LandscapeChartView extends ChartContent {
    private View.OnClickListener clickListener;

    public static LandscapeChartView newInstance() {
        return new LandscapeChartView();
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected int layoutId() {
        return R.layout.chart_landscape;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is applied only here, so setClickListener must be called before the view
        // exists; a later call only changes the field.
        getChartView().setOnClickListener(clickListener);
    }
}
