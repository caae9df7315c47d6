/*
 * Shows trade records in two phases: normal paging through presenter.requestRecords, then, after
 * switchToLoadMore, paging through requestMoreRecords with page numbers shifted back by an offset.
 * A refresh returns to the first phase. Every page load also hands the adapter a start time, which
 * setStartTime can replace with a numeric string.
 */
package com.smart.dntz.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.bean.TradeRecordBean;
import com.smart.dntz.di.component.DaggerTradeOrderRecordComponent;
import com.smart.dntz.mvp.presenter.TradeOrderRecordPresenter;
import com.smart.dntz.ui.adapter.TradeOrderRecordAdapter;

import contract.TradeOrderRecordContract;
import module.TradeOrderRecordModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 交易记录
 */

public class TradeOrderRecordFragment extends BaseRecyclerFragment<TradeRecordBean, TradeOrderRecordPresenter>
        implements TradeOrderRecordContract.TradeOrderRecordView<TradeRecordBean> {

    @Inject
    public TradeOrderRecordPresenter presenter;
    private TradeOrderRecordAdapter adapter;
    // 是否分页加载
    private boolean loadMore = false;
    // 分页加载的偏移量
    private int loadMoreOffset = 0;
    // 交给适配器的开始时间
    private long startTime = 1671638400L;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTradeOrderRecordComponent
                .builder()
                .appComponent(appComponent)
                .tradeOrderRecordModule(new TradeOrderRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        // Cleared before the base refresh, so a request made during it already goes to
        // requestRecords; loadMoreOffset is left as is but is ignored while loadMore is false.
        loadMore = false;
        super.onRefresh(refreshlayout);
    }

    @Override
    public void requestPage(int page) {
        // Called before each request, in both phases.
        presenter.prepareLoad();
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(getPageSize()));
        // With loadMoreOffset 3, requestPage(4) sends pageNo "1" and requestPage(5) sends "2";
        // with an offset of 0 the page is sent unchanged.
        map.put("pageNo", String.valueOf(loadMore ? (page - loadMoreOffset) : page));
        if (!loadMore) {
            presenter.requestRecords(map);
        } else {
            presenter.requestMoreRecords(map);
        }
        setEmptyTopPadding(200);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<TradeRecordBean> list) {
        adapter = new TradeOrderRecordAdapter(getContext(),list);
        return adapter;
    }

    @Override
    public void switchToLoadMore(boolean hasMore) {
        // From here requestPage calls requestMoreRecords until onRefresh resets the flag.
        loadMore = true;
        // 分页加载的偏移量 如果有更多，偏移量为mPage - 1，没有更多偏移量为0
        loadMoreOffset = hasMore ? (mPage - 1) : 0;
        // The reload runs after the flag and offset are set, so any request it makes uses the
        // shifted page numbers.
        reload(false);
    }

    @Override
    public void setStartTime(String lastTime) {
        if (lastTime != null && !TextUtils.isEmpty(lastTime)) {
            // Long.valueOf throws NumberFormatException for non-numeric text; null or empty input
            // keeps the previous value.
            startTime = Long.valueOf(lastTime);
        }
    }

    @Override
    public void onPageLoaded(boolean isError, List<TradeRecordBean> list) {
        super.onPageLoaded(isError, list);
        // adapter is set by createAdapter, so this must run after it; the start time is applied
        // again after each load, failed loads included.
        adapter.setStartTime(startTime);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }
}
