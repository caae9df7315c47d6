package cn.smart.chart.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smart.dntz.R;

/**
 * A chart page (portrait or landscape) around one ChartView; its parent fragment, when a Host,
 * hears when the ChartView exists and when full screen is asked for.
 */
public abstract class ChartContent extends Fragment {
    /** The parent fragment of a chart page. */
    public interface Host {
        void onChartViewCreated(ChartView chartView);

        void onFullScreenClick();
    }

    private ChartData chartData;
    private ChartView chartView;

    /** The page's layout; it holds a ChartView with id chart_view. */
    protected abstract int layoutId();

    public void setChartData(ChartData data) {
        chartData = data;
        if (chartView != null) {
            chartView.bindChartData(data);
        }
    }

    @Nullable
    public ChartView getChartView() {
        return chartView;
    }

    @Nullable
    protected Host getChartHost() {
        return getParentFragment() instanceof Host ? (Host) getParentFragment() : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        chartView = view.findViewById(R.id.chart_view);
        chartView.bindChartData(chartData);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Host host = getChartHost();
        if (host != null) {
            host.onChartViewCreated(chartView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        chartView = null;
    }
}
