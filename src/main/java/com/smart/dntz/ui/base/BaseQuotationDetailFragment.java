/*
 * Drives a chart child fragment for one contract. loadWithLineType or loadWithChannel sets the
 * contract, channel and range, and refresh rebuilds the range tabs, notifies the UI listener and
 * fires the quotation and line requests. No request goes out until setupFragmentComponent supplies
 * the API service, so a load set earlier starts then. Answers arrive on the main thread through
 * request, which drops those for a contract no longer current, and the line handlers also drop
 * answers from an older generation. Line answers refill the ChartData shared with the chart
 * fragment, while QuotationManager pushes move the last price of a main contract.
 */
package com.smart.dntz.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.chart.ui.ChartContent;
import cn.smart.chart.ui.ChartData;
import cn.smart.chart.ui.ChartView;
import cn.smart.quotation.QuotationManager;
import cn.smart.quotation.bean.AbPriceBean;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.smart.dntz.R;
import com.smart.dntz.bean.KLineBean;
import com.smart.dntz.bean.TLineBean;
import com.smart.dntz.constant.LineType;
import com.smart.dntz.ui.activity.QuotationLandActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import listener.TouchDisallowListener;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * A contract's chart with its time-range tabs: loads the quotation and the time-share line or
 * K-lines of a main contract (or of a market channel's contract), follows the pushed price, and
 * tells its host about the price and each (re)load.
 */
public abstract class BaseQuotationDetailFragment extends BaseFragment<IPresenter> implements IView, ChartContent.Host {
    /** The host hears the contract's quotation: loaded, then on every pushed price. */
    public interface QuotationDetailListener {
        /**
         * Both the loaded quotation and each push hand over the same price object, updated in
         * place, so a listener that keeps it sees later prices.
         */
        void onPriceUpdated(AbPriceBean price);
    }

    /** The host hears each (re)load of a contract, to refresh what it shows around the chart. */
    public interface QuotationUiListener {
        /**
         * Called on each refresh, before the new quotation and line requests are issued.
         */
        default void onRefresh(String contractCode) {
        }
    }

    /** The landscape chart's request code; its result goes to the host activity. */
    public static final int REQUEST_LANDSCAPE = 101;

    /** The chosen time range; null until chosen (the time-share line is shown then). */
    public LineType lineType;
    /** All time ranges for a main contract, the short set for a channel's contract. */
    protected boolean showAllLineTypes = true;

    /**
     * One instance for the fragment's whole life: it is given to the chart fragment in initData
     * and refilled by each line answer, so the chart sees new data through this shared object.
     */
    private final ChartData chartData = new ChartData();
    /**
     * Handed to fillLineTypes as it is on every showLineTypes call, so the implementation decides
     * its whole contents.
     */
    private final List<LineType> lineTypes = new ArrayList<>();
    /**
     * Kept in a field so onDestroyView removes the same listener instance that initData added.
     */
    private final QuotationManager.PriceListener priceListener = this::onPricesPushed;
    private ApiService api;
    private RxErrorHandler errorHandler;
    private String contractCode;
    private String channel;
    /**
     * The loaded quotation. Pushes apply only once it is set, and every new load resets it to
     * null.
     */
    private AbPriceBean price;
    /** Bumped by every load; answers of an older load are dropped. */
    private int generation;
    private QuotationDetailListener detailListener;
    private QuotationUiListener uiListener;
    private TouchDisallowListener touchDisallowListener;
    private LinearLayout lineTypesLayout;
    private ChartContent chartContent;

    /**
     * Each type's ordinal indexes R.array.line_type_names, so that array must have an entry for
     * every type put in the list.
     */
    public abstract void fillLineTypes(List<LineType> types);

    /**
     * Called only when chart_container holds no chart yet, so a chart restored by the child
     * fragment manager is reused.
     */
    public abstract ChartContent createChart();

    /** The chart page's ChartView exists (again). */
    public abstract void bindChart(ChartView chartView);

    public ChartData getChartData() {
        return chartData;
    }

    public void setDetailListener(QuotationDetailListener listener) {
        detailListener = listener;
    }

    public void setUiListener(QuotationUiListener listener) {
        uiListener = listener;
    }

    /**
     * Also applied to a chart view that already exists; a chart view created later gets it in
     * onChartViewCreated.
     */
    public void setTouchDisallowListener(TouchDisallowListener listener) {
        touchDisallowListener = listener;
        if (chartContent != null && chartContent.getChartView() != null) {
            chartContent.getChartView().setTouchDisallowListener(listener);
        }
    }

    /** A main contract; a null line type shows the time-share line. */
    public void loadWithLineType(String contractCode, LineType lineType) {
        loadWithChannel(contractCode, null, lineType);
    }

    /** A contract of a market channel (null or empty: a main contract). */
    public void loadWithChannel(String contractCode, String channel, LineType lineType) {
        this.contractCode = contractCode;
        this.channel = channel;
        this.lineType = lineType;
        price = null;
        // A null or empty channel both mean a main contract, with all line types offered.
        showAllLineTypes = TextUtils.isEmpty(channel);
        refresh();
    }

    /** Loads the current contract again and tells the host. */
    public void refresh() {
        // Before any load there is no contract, so nothing is refreshed.
        if (contractCode == null) {
            return;
        }
        // The tabs are rebuilt first because a new load may have changed showAllLineTypes and
        // lineType.
        showLineTypes();
        if (uiListener != null) {
            uiListener.onRefresh(contractCode);
        }
        // Both loads return early until setupFragmentComponent has set api, and that method then
        // runs them itself.
        loadQuotation();
        loadLines();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // A load set before this point was skipped for lack of api, so its requests start here.
        api = appComponent.repositoryManager().obtainRetrofitService(ApiService.class);
        errorHandler = appComponent.rxErrorHandler();
        loadQuotation();
        loadLines();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quotation_chart, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Needs the view from initView; tabs built here already reflect any load set earlier.
        lineTypesLayout = getView().findViewById(R.id.layout_line_types);
        showLineTypes();
        // After recreation the child fragment manager restores the chart, so a new one is created
        // only when none is found.
        chartContent = (ChartContent) getChildFragmentManager().findFragmentById(R.id.chart_container);
        if (chartContent == null) {
            chartContent = createChart();
            getChildFragmentManager().beginTransaction().add(R.id.chart_container, chartContent).commit();
        }
        chartContent.setChartData(chartData);
        // Pushes arrive from here until onDestroyView removes the same listener.
        QuotationManager.getInstance().addPriceListener(priceListener);
    }

    @Override
    public void onDestroyView() {
        QuotationManager.getInstance().removePriceListener(priceListener);
        super.onDestroyView();
        // Nulled so that showLineTypes builds no tabs while the fragment has no view.
        lineTypesLayout = null;
    }

    @Override
    public void onChartViewCreated(ChartView chartView) {
        chartView.setTouchDisallowListener(touchDisallowListener);
        bindChart(chartView);
    }

    @Override
    public void onFullScreenClick() {
        // The landscape activity gets the same contract, channel and range, and its result goes to
        // the host activity under REQUEST_LANDSCAPE, not to this fragment.
        if (contractCode != null) {
            requireActivity().startActivityForResult(QuotationLandActivity.intent(requireContext(), contractCode, channel, lineType),
                    REQUEST_LANDSCAPE);
        }
    }

    private boolean isMainContract() {
        return TextUtils.isEmpty(channel);
    }

    private void showLineTypes() {
        // Without a view there is nowhere to put the tabs; initData builds them once the view
        // exists.
        if (lineTypesLayout == null) {
            return;
        }
        fillLineTypes(lineTypes);
        lineTypesLayout.removeAllViews();
        String[] names = getResources().getStringArray(R.array.line_type_names);
        // A null lineType is shown as the time-share tab.
        LineType shown = lineType == null ? LineType.T_LINE : lineType;
        for (LineType type : lineTypes) {
            TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_line_type, lineTypesLayout, false);
            // A type with ordinal 3 takes the fourth name in the array.
            tab.setText(names[type.ordinal()]);
            tab.setSelected(type == shown);
            // Each tab's lambda captures its own type for the click.
            tab.setOnClickListener(v -> onLineTypeClick(type));
            lineTypesLayout.addView(tab);
        }
    }

    private void onLineTypeClick(LineType type) {
        // Tapping the tab already shown does nothing; with lineType null, tapping T_LINE is
        // ignored.
        if (type == (lineType == null ? LineType.T_LINE : lineType)) {
            return;
        }
        lineType = type;
        showLineTypes();
        // Only the lines reload, because the quotation does not depend on the range.
        loadLines();
    }

    private void loadQuotation() {
        if (api == null || contractCode == null) {
            return;
        }
        // A main contract is quoted by code alone; a channel contract also sends its channel.
        if (isMainContract()) {
            request(api.getCommodityQuotation(contractCode), this::showPrice);
        } else {
            request(api.getHtQuotation(contractCode, channel), this::showPrice);
        }
    }

    private void loadLines() {
        if (api == null || contractCode == null) {
            return;
        }
        // Each line load takes a new generation number. An answer whose number no longer matches,
        // such as a time-share answer arriving after a switch to a K-line tab, is dropped by the
        // show methods.
        int current = ++generation;
        LineType type = lineType == null ? LineType.T_LINE : lineType;
        if (type == LineType.T_LINE) {
            // Channel contracts use the Ht endpoints, which are called with the contract code
            // only.
            Observable<ResultBean<List<TLineBean>>> tLines = isMainContract() ? api.getTLines(contractCode) : api.getHtTLines(contractCode);
            request(tLines, points -> showTimeShare(current, points));
        } else {
            // type.getType() is the range value sent for K-lines; the time-share branch above
            // sends none.
            Observable<ResultBean<List<KLineBean>>> kLines = isMainContract() ? api.getKLines(contractCode, type.getType())
                    : api.getHtKLines(contractCode, type.getType());
            request(kLines, bars -> showKLines(current, bars));
        }
    }

    private void showPrice(AbPriceBean bean) {
        // Empty answers are dropped, and so are quotations for a contract code other than the
        // current one.
        if (bean == null || !contractCode.equals(bean.getContractCode())) {
            return;
        }
        price = bean;
        if (detailListener != null) {
            detailListener.onPriceUpdated(bean);
        }
    }

    private void showTimeShare(int loaded, List<TLineBean> points) {
        // The generation check keeps a slower, older answer from overwriting the range now
        // selected.
        if (loaded != generation || points == null) {
            return;
        }
        List<ChartData.Entry> entries = new ArrayList<>();
        for (TLineBean point : points) {
            float p = point.getPrice().floatValue();
            // A time-share point has one price, so that price fills open, high, low and close
            // alike.
            entries.add(new ChartData.Entry(point.getTime(), p, p, p, p));
        }
        // This call passes true and showKLines passes false; that flag is the only difference
        // between the two feeds into chartData.
        chartData.setEntries(true, entries);
    }

    private void showKLines(int loaded, List<KLineBean> bars) {
        if (loaded != generation || bars == null) {
            return;
        }
        List<ChartData.Entry> entries = new ArrayList<>();
        for (KLineBean bar : bars) {
            entries.add(new ChartData.Entry(bar.getTime(), bar.getOpen().floatValue(), bar.getHigh().floatValue(),
                    bar.getLow().floatValue(), bar.getClose().floatValue()));
        }
        chartData.setEntries(false, entries);
    }

    /** A pushed price of the shown main contract moves its quotation and the chart's last point. */
    private void onPricesPushed(List<CommodityPriceBean> prices) {
        // Only a main contract with a loaded quotation follows pushes; a channel contract keeps
        // its loaded price.
        if (price == null || !isMainContract()) {
            return;
        }
        for (CommodityPriceBean pushed : prices) {
            // Pushed entries with a null price are skipped. Several entries for the contract in
            // one batch are applied in order, so the last one wins.
            if (contractCode.equals(pushed.getContractCode()) && pushed.getLatestPrice() != null) {
                price.setLatestPrice(pushed.getLatestPrice());
                chartData.updateLatest(pushed.getLatestPrice().floatValue());
                if (detailListener != null) {
                    detailListener.onPriceUpdated(price);
                }
            }
        }
    }

    /** Answers of a contract no longer shown are dropped. */
    private <T> void request(Observable<ResultBean<T>> call, Consumer<T> show) {
        // Captured when the request is made and compared with the current contract on arrival: an
        // answer for A that arrives after a switch to B is dropped.
        String requested = contractCode;
        // The call runs on the io scheduler and is delivered on the main thread, so the show
        // handlers can touch views and chartData.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<T>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<T> result) {
                        if (requested.equals(contractCode)) {
                            try {
                                show.accept(result.getData());
                            } catch (Exception e) {
                                // An exception thrown by the show handler is routed to the
                                // subscriber's error path instead of escaping onNext.
                                onError(e);
                            }
                        }
                    }
                });
    }
}
