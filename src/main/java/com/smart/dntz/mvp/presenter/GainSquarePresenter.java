/*
 * Loads the gain square one page at a time. The caller supplies the paging map, and only the
 * page's list reaches the view, with an error flag on failure.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.GainSquareBean;

import contract.GainSquareContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the gain square (the masters' profitable closed orders) a page at a time.
 */
public class GainSquarePresenter extends ApiPresenter<GainSquareContract.Model, GainSquareContract.View<GainSquareBean>> {

    @Inject
    public GainSquarePresenter(GainSquareContract.Model model, GainSquareContract.View<GainSquareBean> rootView) {
        super(model, rootView);
    }

    public void loadGainSquare(Map<String, String> params) {
        request(mModel.getApi().getGainSquare(params),
                page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()), () -> mRootView.onPageLoaded(true, null));
    }
}
