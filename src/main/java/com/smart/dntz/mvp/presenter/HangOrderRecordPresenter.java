/*
 * Loads the history of pending orders one page at a time. The presenter builds the paging map
 * itself from the size and page number it is given.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.PendingOrderBean;

import contract.HangOrderRecordContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The history of the pending (hung) orders, a page at a time.
 */
public class HangOrderRecordPresenter extends ApiPresenter<HangOrderRecordContract.Model, HangOrderRecordContract.View<PendingOrderBean>> {

    @Inject
    public HangOrderRecordPresenter(HangOrderRecordContract.Model model, HangOrderRecordContract.View<PendingOrderBean> rootView) {
        super(model, rootView);
    }

    public void loadHangOrders(int pageSize, int pageNo) {
        // The numbers are sent as strings exactly as given: loadHangOrders(20, 1) sends pageSize
        // "20" and pageNo "1", with no check of range.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageNo));
        // A null page gives the view null with error false. A failure gives it true and null.
        request(mModel.getApi().getHungOrderHistory(params), page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()),
                () -> mRootView.onPageLoaded(true, null));
    }
}
