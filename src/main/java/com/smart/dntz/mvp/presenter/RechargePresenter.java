package com.smart.dntz.mvp.presenter;

import com.smart.dntz.manager.UserManager;

import contract.RechargeContract;

import javax.inject.Inject;

/**
 * Recharging: the pay channels, the order, and its payment by the billing page (checked by
 * syncing the order's flow).
 */
public class RechargePresenter extends ApiPresenter<RechargeContract.Model, RechargeContract.View> {

    @Inject
    public RechargePresenter(RechargeContract.Model model, RechargeContract.View rootView) {
        super(model, rootView);
    }

    public void loadPayChannels() {
        request(mModel.getApi().getPayChannels(), mRootView::showPayChannels, null);
    }

    public void recharge(String amount, String payWayType) {
        request(mModel.getApi().recharge(amount, payWayType), mRootView::onRechargeCreated, null);
    }

    /** Asks whether the order was paid; an unpaid one is reported by the error handler. */
    public void syncRecharge(long flowId) {
        request(mModel.getApi().syncRechargeFlow(flowId), result -> {
            // the first payment ends the first-pay offers
            UserManager.getInstance().refreshUserInfo();
            mRootView.onRechargePaid();
        }, null);
    }
}
