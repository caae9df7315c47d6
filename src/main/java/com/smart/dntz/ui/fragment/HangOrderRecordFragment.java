/*
 * Shows records of preset orders in a paged recycler list. A page request asks the presenter for a
 * given page size and number and then sets the empty view's top padding. The presenter is injected
 * by Dagger in setupFragmentComponent, and the base fragment supplies the list to createAdapter.
 */
package com.smart.dntz.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.di.component.DaggerHangOrderRecordComponent;
import com.smart.dntz.mvp.presenter.HangOrderRecordPresenter;
import com.smart.dntz.ui.adapter.HangOrderRecordAdapter;

import module.HangOrderRecordModule;

import java.util.List;

import javax.inject.Inject;

import contract.HangOrderRecordContract;

/**
 * 预置单记录
 */
public class HangOrderRecordFragment extends BaseRecyclerFragment<PendingOrderBean, HangOrderRecordPresenter>
        implements HangOrderRecordContract.View<PendingOrderBean> {
    @Inject
    public HangOrderRecordPresenter presenter;

    @Override
    public void requestPage(int pageNo) {
        // Paging values go as ints, not as a string map.
        presenter.loadHangOrders(getPageSize(), pageNo);
        // setEmptyTopPadding(200) is called right after the request is started, on every page, without waiting for
        // the result.
        setEmptyTopPadding(200);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must happen before requestPage, which needs presenter.
        DaggerHangOrderRecordComponent.builder()
                .appComponent(appComponent)
                .module(new HangOrderRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public RecyclerView.Adapter createAdapter(List<PendingOrderBean> list) {
        // The adapter displays the list the base fragment fills.
        return new HangOrderRecordAdapter(getContext(), list);
    }
}
