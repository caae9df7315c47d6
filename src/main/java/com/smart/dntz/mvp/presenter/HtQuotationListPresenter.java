package com.smart.dntz.mvp.presenter;

import cn.smart.quotation.bean.HtContractPriceBean;

import contract.HtQuotationListContract;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads one market channel's quotes.
 */
public class HtQuotationListPresenter extends ApiPresenter<HtQuotationListContract.Model, HtQuotationListContract.View> {
    @Inject
    public HtQuotationListPresenter(HtQuotationListContract.Model model, HtQuotationListContract.View rootView) {
        super(model, rootView);
    }

    /** An error still hands the view an empty list, so its pull-to-refresh ends. */
    public void loadQuotations(String channel) {
        request(mModel.getApi().getHtQuotationList(channel), this::show, () -> show(null));
    }

    private void show(List<HtContractPriceBean> quotations) {
        mRootView.showQuotations(quotations == null ? Collections.emptyList() : quotations);
    }
}
