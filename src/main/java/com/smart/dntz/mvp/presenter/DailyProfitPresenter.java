package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.DailyProfitResult;

import contract.DailyProfitContract;

import javax.inject.Inject;

/**
 * Loads the daily profit ranking: the whole result to the view, then its rows as the list.
 */
public class DailyProfitPresenter extends ApiPresenter<DailyProfitContract.Model, DailyProfitContract.View<DailyProfitResult.DailyProfitBean>> {

    @Inject
    public DailyProfitPresenter(DailyProfitContract.Model model, DailyProfitContract.View<DailyProfitResult.DailyProfitBean> rootView) {
        super(model, rootView);
    }

    public void loadProfit() {
        request(mModel.getApi().getTopDailyProfitList(), result -> {
            mRootView.onDailyProfitLoaded(result);
            mRootView.onPageLoaded(false, result == null ? null : result.getList());
        }, () -> mRootView.onPageLoaded(true, null));
    }
}
