/*
 * Drives a withdrawal view through request calls. loadData fetches the usable balance and the
 * channels as two independent requests, so either can arrive first. calculateFee asks for the fee
 * of an amount on one channel. sendSms asks for a code for the logged-in user's mobile. withdraw
 * submits amount, channel and code while a loading indicator shows.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.UserBalanceBean;
import com.smart.dntz.manager.UserManager;

import contract.WithdrawContract;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * Withdrawing to the bound bank card: usable balance, channels, the fee of an amount, the SMS code
 * (to the account's phone) and the withdrawal.
 */
public class WithdrawPresenter extends ApiPresenter<WithdrawContract.Model, WithdrawContract.View> {
    /** The checkCodeType of a withdrawal's SMS code. */
    static final String CHECK_CODE_TYPE = "WITHDRAW";

    @Inject
    public WithdrawPresenter(WithdrawContract.Model model, WithdrawContract.View rootView) {
        super(model, rootView);
    }

    public void loadData() {
        request(mModel.getApi().getUsableBalance(), balance -> {
            // A null response is replaced by an empty bean, and a null balance by zero, so the
            // view always receives a number.
            UserBalanceBean bean = balance == null ? new UserBalanceBean() : balance;
            mRootView.showUsableBalance(bean.getUsableBalance() == null ? BigDecimal.ZERO : bean.getUsableBalance());
        }, null);
        request(mModel.getApi().getWithdrawChannels(), mRootView::showChannels, null);
    }

    public void calculateFee(BigDecimal amount, String payWayType) {
        request(mModel.getApi().calculateWithdrawFee(amount, payWayType), mRootView::showFee, null);
    }

    public void sendSms() {
        // With no user info the code is requested for an empty mobile string.
        String mobile = UserManager.getInstance().getUserInfo() == null ? "" : UserManager.getInstance().getUserInfo().getMobile();
        // Nothing happens on the success path; the view's resetSendCode is passed as the third
        // argument.
        request(mModel.getApi().sendCheckCode(mobile, CHECK_CODE_TYPE), message -> {
        }, mRootView::resetSendCode);
    }

    public void withdraw(String amount, String payWayType, String checkCode) {
        mRootView.showLoading();
        request(mModel.getApi().withdraw(amount, payWayType, checkCode), message -> {
            // hideLoading is given to both callbacks, so the indicator shown before the call is
            // cleared whichever of them runs.
            mRootView.hideLoading();
            mRootView.onWithdrawSuccess(message);
        }, mRootView::hideLoading);
    }
}
