package com.smart.dntz.mvp.presenter;

import com.smart.dntz.bean.RealNameInfo;
import com.smart.dntz.manager.UserManager;

import contract.NameCertificationContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Real name: the binding and the tips, the bank list, the SMS code, verifying, unbinding, and the
 * bank of a scanned card.
 */
public class NameCertificationPresenter extends ApiPresenter<NameCertificationContract.Model, NameCertificationContract.View> {
    /** The front-config key of the tips shown above the form. */
    static final String TIPS_KEY = "realNameTips";

    @Inject
    public NameCertificationPresenter(NameCertificationContract.Model model, NameCertificationContract.View rootView) {
        super(model, rootView);
    }

    public void loadRealNameInfo() {
        mRootView.showLoading();
        request(mModel.getApi().getRealNameInfo(), info -> {
            mRootView.hideLoading();
            if (info == null) {
                mRootView.onEmpty();
            } else {
                mRootView.showRealNameInfo(info);
            }
        }, () -> {
            mRootView.hideLoading();
            mRootView.onQueryFailed(null);
        });
        request(mModel.getApi().getFrontConfig(TIPS_KEY), config -> mRootView.showTips(config == null ? null : config.get(TIPS_KEY)), null);
    }

    public void loadBankList() {
        request(mModel.getApi().getBankList(), mRootView::showBankList, null);
    }

    /** Sends the code to the account's phone; a failure lets the button be used again. */
    public void sendSms() {
        request(mModel.getApi().sendRealNameCheckCode(), message -> mRootView.showMessage(message == null ? "" : message),
                mRootView::resetSendCode);
    }

    public void submitRealName(RealNameInfo info, Integer bankId, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", info.getName());
        params.put("cardNum", info.getIdCardNum());
        params.put("bankCardNum", info.getBankCardNum());
        params.put("bankMobile", info.getBankMobile());
        params.put("bankId", bankId);
        params.put("checkCode", smsCode);
        mRootView.showLoading();
        request(mModel.getApi().verifyRealName(params), result -> {
            mRootView.hideLoading();
            mRootView.onRealNameSuccess();
        }, mRootView::hideLoading);
    }

    /** Unbinds the real name and its card. */
    public void reset() {
        request(mModel.getApi().resetRealName(), result -> mRootView.onFinishSuccess(), null);
    }

    public void recognizeBankCard(String bankCardNum) {
        request(mModel.getApi().verifyBankCard(bankCardNum), bank -> mRootView.onBankCardRecognized(bank, bankCardNum), null);
    }
}
