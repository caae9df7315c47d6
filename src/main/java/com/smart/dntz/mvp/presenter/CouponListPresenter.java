package com.smart.dntz.mvp.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.smart.dntz.bean.CouponBean;

import contract.CouponListContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * The user's coupons, available or expired; receiving one; using one (on the quotation tab, where
 * orders are placed).
 */
public class CouponListPresenter extends ApiPresenter<CouponListContract.Model, CouponListContract.View<CouponBean>> {

    @Inject
    public CouponListPresenter(CouponListContract.Model model, CouponListContract.View<CouponBean> rootView) {
        super(model, rootView);
    }

    public void loadCoupons(boolean isAvailable, Map<String, String> params) {
        request(isAvailable ? mModel.getApi().getCoupons(params) : mModel.getApi().getExpiredCoupons(params),
                page -> mRootView.onPageLoaded(false, page == null ? null : page.getList()), () -> mRootView.onPageLoaded(true, null));
    }

    public void receiveCoupon(Integer couponId) {
        request(mModel.getApi().receiveFirstPayCoupon(couponId), result -> mRootView.onCouponReceived(), null);
    }

    /** Opens the main screen on the quotation tab, where an order can use the coupon. */
    public void useCoupon(Integer couponId) {
        ARouter.getInstance().build("/app/main").withString("tab", "tab_quotation").navigation();
        mRootView.killMyself();
    }
}
