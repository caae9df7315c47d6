package com.smart.dntz.mvp.presenter;

import contract.FinancialEventContract;

import javax.inject.Inject;

/**
 * Loads one day of the financial calendar: its data releases or its events. The error handler is
 * the inherited mErrorHandler, which Dagger injects.
 */
public class FinancialEventPresenter extends ApiPresenter<FinancialEventContract.Model, FinancialEventContract.View> {
    /** The calendar's "type" field: data releases, events. */
    private static final int TYPE_DATA = 1;
    private static final int TYPE_EVENT = 2;

    @Inject
    public FinancialEventPresenter(FinancialEventContract.Model model, FinancialEventContract.View rootView) {
        super(model, rootView);
    }

    /** date: yyyy-MM-dd. */
    public void loadFinancialData(String date) {
        request(mModel.getApi().getFinancialDataList(date, TYPE_DATA), mRootView::showFinancialData, null);
    }

    public void loadFinancialEvents(String date) {
        request(mModel.getApi().getFinancialEvents(date, TYPE_EVENT), mRootView::showFinancialEvents, null);
    }
}
