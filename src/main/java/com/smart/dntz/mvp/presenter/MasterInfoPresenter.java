/*
 * Fetches a master's profile and the first page of that master's followable orders as two separate
 * requests started together, so either can answer first; the view gets the profile only when it is
 * not null.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.FollowOrderBean;

import contract.MasterInfoContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads a master's profile and the master's orders that can be followed.
 */
public class MasterInfoPresenter extends ApiPresenter<MasterInfoContract.Model, MasterInfoContract.View<FollowOrderBean>> {

    @Inject
    public MasterInfoPresenter(MasterInfoContract.Model model, MasterInfoContract.View<FollowOrderBean> rootView) {
        super(model, rootView);
    }

    public void requestData(String userId) {
        request(mModel.getApi().getMasterInfo(userId), master -> {
            if (master != null) {
                mRootView.showMasterInfo(master);
            }
        }, null);
        // Only the first page of 20 is asked for, with the user id sent under the cattleId key.
        Map<String, String> params = new HashMap<>();
        params.put("cattleId", userId);
        params.put("pageNo", "1");
        params.put("pageSize", "20");
        request(mModel.getApi().getFollowOrders(params),
                page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()), () -> mRootView.onPageLoaded(true, null));
    }
}
