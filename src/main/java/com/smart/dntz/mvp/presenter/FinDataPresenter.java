/*
 * Loads the finance indicators in one request with no paging parameters and hands the list
 * straight to the view.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.FinDataBean;

import contract.FinDataContract;

import javax.inject.Inject;

/**
 * Loads the finance indicators (one list, no pages).
 */
public class FinDataPresenter extends ApiPresenter<FinDataContract.Model, FinDataContract.View<FinDataBean>> {

    @Inject
    public FinDataPresenter(FinDataContract.Model model, FinDataContract.View<FinDataBean> rootView) {
        super(model, rootView);
    }

    public void loadFinData() {
        // The data is already the list, so it is passed on unchanged. A failure gives the view
        // error true and null.
        request(mModel.getApi().getFinDataList(), list -> mRootView.onPageLoaded(false, list), () -> mRootView.onPageLoaded(true, null));
    }
}
