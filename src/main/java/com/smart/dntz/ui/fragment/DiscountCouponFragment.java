/*
 * Shows a paged list of discount coupons. Each page request is built as a string map of page size
 * and page number and handed to the injected presenter. Dagger fills that presenter in
 * setupFragmentComponent. The base recycler fragment calls requestPage and createAdapter and owns
 * the list the adapter shows.
 */
package com.smart.dntz.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseRecyclerFragment;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.bean.DiscountCouponBean;
import com.smart.dntz.di.component.DaggerDiscountCouponComponent;
import com.smart.dntz.mvp.presenter.DiscountCouponPresenter;
import com.smart.dntz.ui.adapter.DiscountCouponListAdapter;

import module.DiscountCouponModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import contract.DiscountCouponContract;

public class DiscountCouponFragment extends BaseRecyclerFragment<DiscountCouponBean, DiscountCouponPresenter> implements DiscountCouponContract.View<DiscountCouponBean> {

    @Inject
    public DiscountCouponPresenter presenter;

    @Override
    public void requestPage(int pageNo) {
        // Values are strings; with a page size of 20, page 3 sends pageSize "20" and pageNo "3".
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("pageSize", String.valueOf(getPageSize()));
        requestParams.put("pageNo", String.valueOf(pageNo));
        // No filter is sent beyond paging, unlike the flag-driven coupon list.
        presenter.loadDiscountCoupons(requestParams);
    }
    @Override
    public void showMessage(@NonNull String message) {
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must run before requestPage, which calls presenter.
        DaggerDiscountCouponComponent.builder()
                .appComponent(appComponent)
                .module(new DiscountCouponModule(this))
                .build()
                .inject(this);
    }


    @Override
    public RecyclerView.Adapter createAdapter(List<DiscountCouponBean> list) {
        // The adapter shows the list object the base class owns and updates.
        return new DiscountCouponListAdapter(getContext(), list);
    }
}
