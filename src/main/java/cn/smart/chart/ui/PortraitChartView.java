/*
 * The portrait chart page is a ChartContent with the portrait layout. Its earn-guide link calls
 * the ChartView's ChartListener, and its full-screen button calls the Host. setChartListener
 * stores the listener and also passes it on when the view already exists, so it works before and
 * after the view is created.
 */
package cn.smart.chart.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.dntz.R;

import chart.ChartListener;

/**
 * The portrait chart page: the chart, the "earn guide" link and the full-screen button.
 */
public class PortraitChartView extends ChartContent {
    private ChartListener chartListener;

    public static PortraitChartView newInstance() {
        return new PortraitChartView();
    }

    public void setChartListener(ChartListener listener) {
        chartListener = listener;
        if (getChartView() != null) {
            getChartView().setOnChartListener(listener);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.chart_portrait;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This is set before super, so the listener is already on the ChartView when the Host
        // hears onChartViewCreated.
        getChartView().setOnChartListener(chartListener);
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_earn_guide).setOnClickListener(v -> {
            // The listener is read at click time, and getChartView() is null after onDestroyView.
            ChartListener listener = getChartView() == null ? null : getChartView().getChartListener();
            if (listener != null) {
                listener.onEarnGuideClick();
            }
        });
        view.findViewById(R.id.iv_full_screen).setOnClickListener(v -> {
            // The Host is looked up on each click; nothing happens when the parent fragment is not
            // a Host.
            if (getChartHost() != null) {
                getChartHost().onFullScreenClick();
            }
        });
    }
}
