package com.smart.dntz.mvp.presenter;

import android.text.TextUtils;

import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.constant.FollowOrderSortType;

import contract.FollowOrderContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the masters' orders that can be followed, a page at a time, in a sort order and filtered
 * by a keyword (master's nickname or commodity name).
 */
public class FollowOrderPresenter extends ApiPresenter<FollowOrderContract.Model, FollowOrderContract.FollowOrderView<FollowOrderBean>> {

    @Inject
    public FollowOrderPresenter(FollowOrderContract.Model model, FollowOrderContract.FollowOrderView<FollowOrderBean> rootView) {
        super(model, rootView);
    }

    /** An empty or null keyword is not sent. */
    public void requestFollowOrders(int pageSize, int page, FollowOrderSortType sortType, String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("sortType", sortType.getType());
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        request(mModel.getApi().getFollowOrders(params),
                result -> mRootView.onPageLoaded(false, result == null ? null : result.getList()), () -> mRootView.onPageLoaded(true, null));
    }
}
