package com.smart.dntz.mvp.presenter;

import contract.QuotationListContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Loads the contracts' quotations and the contracts that have a rise/fall guess.
 */
public class QuotationListPresenter extends ApiPresenter<QuotationListContract.Model, QuotationListContract.View> {
    @Inject
    public QuotationListPresenter(QuotationListContract.Model model, QuotationListContract.View rootView) {
        super(model, rootView);
    }

    /** Reloads what changes while the page is shown: the guess list. */
    public void refresh() {
        request(mModel.getApi().getGuessQuotations(), list -> mRootView.showGuessCommodities(list), null);
    }

    public void loadQuotationList() {
        request(mModel.getApi().getCommodityQuotationList(), list -> mRootView.showCommodities(list == null ? new ArrayList<>() : list), null);
    }
}
