/*
 * Requests one page of masters and hands that page's list to the view's onPageLoaded with false. A
 * null result reaches the view as a null list. The lambda passed third to request reports true
 * with no list.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.MasterBean;

import contract.WeeklyProfitContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the masters ranked by their weekly gain rate, a page at a time.
 */
public class WeeklyProfitPresenter extends ApiPresenter<WeeklyProfitContract.Model, WeeklyProfitContract.View<MasterBean>> {

    @Inject
    public WeeklyProfitPresenter(WeeklyProfitContract.Model model, WeeklyProfitContract.View<MasterBean> rootView) {
        super(model, rootView);
    }

    public void loadMasters(int pageSize, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        // The page number is sent under the key pageNo; both values go as decimal strings.
        params.put("pageNo", String.valueOf(page));
        request(mModel.getApi().getMasters(params),
                result -> mRootView.onPageLoaded(false, result == null ? null : result.getList()), () -> mRootView.onPageLoaded(true, null));
    }
}
