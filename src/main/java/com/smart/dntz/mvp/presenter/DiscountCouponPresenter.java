/*
 * Loads the discount coupons one page at a time. The caller builds the paging parameters, and the
 * answer reaches the view through ApiPresenter.request.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.DiscountCouponBean;

import contract.DiscountCouponContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * The discount (activity) coupons, a page at a time.
 */
public class DiscountCouponPresenter extends ApiPresenter<DiscountCouponContract.Model, DiscountCouponContract.View<DiscountCouponBean>> {

    @Inject
    public DiscountCouponPresenter(DiscountCouponContract.Model model, DiscountCouponContract.View<DiscountCouponBean> rootView) {
        super(model, rootView);
    }

    public void loadDiscountCoupons(Map<String, String> params) {
        // A null page hands the view a null list with the error flag false. A failure hands it
        // error true and a null list, so the view can tell an empty answer from a failed one.
        request(mModel.getApi().getDiscountCoupons(params), page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()),
                () -> mRootView.onPageLoaded(true, null));
    }
}
