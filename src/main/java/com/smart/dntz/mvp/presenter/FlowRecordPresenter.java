/*
 * Loads recharge or withdraw records one page at a time. The record type picks the endpoint, and
 * the caller's map carries the paging parameters.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.FlowRecordBean;

import contract.FlowRecordContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * The recharge ("type_recharge") or withdraw ("type_withdraw") records, a page at a time.
 */
public class FlowRecordPresenter extends ApiPresenter<FlowRecordContract.Model, FlowRecordContract.FlowRecordView<FlowRecordBean>> {

    @Inject
    public FlowRecordPresenter(FlowRecordContract.Model model, FlowRecordContract.FlowRecordView<FlowRecordBean> rootView) {
        super(model, rootView);
    }

    public void requestFlowRecords(String type, Map<String, String> params) {
        // Only the exact string "type_withdraw" selects the withdraw records. Any other type, null
        // included, loads the recharge records.
        request("type_withdraw".equals(type) ? mModel.getApi().getWithdrawRecords(params) : mModel.getApi().getRechargeRecords(params),
                page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()), () -> mRootView.onPageLoaded(true, null));
    }
}
