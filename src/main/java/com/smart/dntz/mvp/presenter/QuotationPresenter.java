/*
 * Requests the market channels for the market page's tabs; on success the view gets an empty list
 * instead of null when the server sends none.
 */
package com.smart.dntz.mvp.presenter;

import contract.QuotationContract;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Loads the market channels that the market page shows as tabs.
 */
public class QuotationPresenter extends ApiPresenter<QuotationContract.Model, QuotationContract.View> {
    @Inject
    public QuotationPresenter(QuotationContract.Model model, QuotationContract.View rootView) {
        super(model, rootView);
    }

    public void requestChannels() {
        request(mModel.getApi().getHtMarketChannels(),
                channels -> mRootView.showChannels(channels == null ? Collections.emptyList() : channels), null);
    }
}
