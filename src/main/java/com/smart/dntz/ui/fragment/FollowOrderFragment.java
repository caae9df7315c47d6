/*
 * Shows a paged list whose query combines a sort order and an optional keyword held in this
 * fragment. Changing either through its setter stores the value and starts the refresh layout's
 * auto refresh, so the next request uses the new criteria. Each refresh stamps the current time,
 * which getLastRefreshTime returns and an optional listener receives.
 */
package com.smart.dntz.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.constant.FollowOrderSortType;
import com.smart.dntz.di.component.DaggerFollowOrderComponent;
import com.smart.dntz.mvp.presenter.FollowOrderPresenter;
import com.smart.dntz.ui.adapter.FollowOrderAdapter;

import contract.FollowOrderContract;
import module.FollowOrderModule;

import java.util.List;

import javax.inject.Inject;

/**
 * 跟单列表
 */
public class FollowOrderFragment extends BaseRecyclerFragment<FollowOrderBean, FollowOrderPresenter>
        implements FollowOrderContract.FollowOrderView<FollowOrderBean> {
    @Inject
    public FollowOrderPresenter presenter;

    /**
     * Sort order sent with every page request; keyword starts as null and is passed on as null
     * until setKeyword is called.
     */
    private FollowOrderSortType sortType = FollowOrderSortType.FLOAT_AMOUNT;
    private String keyword;
    /**
     * Stays zero until onRefresh has run once.
     */
    private long lastRefreshTime;

    private OnRefreshTimeListener listener;

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerFollowOrderComponent.builder()
                .appComponent(appComponent)
                .followOrderModule(new FollowOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void requestPage(int page) {
        // Page size, page number, sort order and keyword all come from the current fields, so a
        // page loaded later reflects the latest setter call.
        presenter.requestFollowOrders(getPageSize(), page, sortType, keyword);
    }

    @Override
    public RecyclerView.Adapter createAdapter(List<FollowOrderBean> list) {
        FollowOrderAdapter adapter = new FollowOrderAdapter();
        adapter.setOrders(list);
        return adapter;
    }

    public void setSortType(FollowOrderSortType sort) {
        sortType = sort;
        autoRefresh();
    }

    public void setKeyword(String keywords) {
        keyword = keywords;
        autoRefresh();
    }

    public void autoRefresh() {
        // mSmartRefresh comes from the base class and must already exist, so the setters only work
        // once the view has been built.
        mSmartRefresh.autoRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The time is taken after the base refresh handling returns, and the listener, if one is
        // set, gets that same value.
        lastRefreshTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onRefreshed(lastRefreshTime);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public interface OnRefreshTimeListener {
        void onRefreshed(long time);
    }

    public void setOnRefreshTimeListener(OnRefreshTimeListener l) {
        listener = l;
    }
}
