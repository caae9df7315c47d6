/*
 * Loads pending orders page by page and cancels one by its hung id. Each answer goes straight to
 * the view: a failed page load as onPageLoaded(true, null), a successful one with its list, which
 * is null when the page is empty.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.PendingOrderBean;

import contract.MinePendingOrderContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The pending (hung) orders a page at a time; cancelling one.
 */
public class MinePendingOrderPresenter extends ApiPresenter<MinePendingOrderContract.Model, MinePendingOrderContract.MinePendingOrderView2<PendingOrderBean>> {

    @Inject
    public MinePendingOrderPresenter(MinePendingOrderContract.Model model, MinePendingOrderContract.MinePendingOrderView2<PendingOrderBean> rootView) {
        super(model, rootView);
    }

    public void requestPendingOrders(int pageSize, int pageNo) {
        Map<String, String> params = new HashMap<>();
        // Both numbers are sent as decimal strings, so pageSize 20 and pageNo 2 become "20" and
        // "2".
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageNo));
        request(mModel.getApi().getPendingOrders(params), page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()),
                () -> mRootView.onPageLoaded(true, null));
    }

    public void cancelPendingOrder(String hungId) {
        request(mModel.getApi().cancelHungOrder(hungId), result -> mRootView.onPendingOrderCancelled(hungId), null);
    }
}
