/*
 * Runs registration in two steps: it sends the register code, then registers with the mobile,
 * password and code, choosing the invite-code endpoint only when an invite code is given. Both
 * calls run on the IO scheduler with their results on the main thread, and errors go through
 * ErrorHandleSubscriber to the injected RxErrorHandler. On success the returned token is handed to
 * UserManager before the view is told, so the session exists when onRegisterSuccess runs.
 */
package com.smart.dntz.mvp.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.net.bean.TokenBean;

import com.jess.arms.mvp.BasePresenter;
import com.smart.dntz.constant.CheckCodeType;
import com.smart.dntz.manager.UserManager;

import contract.RegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sends the register code and registers (with the invite code when one is given); a success keeps
 * the new account's token in UserManager, which posts the login.
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    public void sendVerificationCode(String mobile) {
        mModel.getApi().sendCheckCode(mobile, CheckCodeType.REGISTER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<String>>(mErrorHandler) {
                    // Success is ignored here; only a failure resets the view's send-code control,
                    // so that another code can be asked for.
                    @Override
                    public void onNext(@NonNull ResultBean<String> result) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.resetSendCodeView();
                        }
                    }
                });
    }

    public void register(String mobile, String password, String code, String inviteCode) {
        // TextUtils.isEmpty treats null and "" alike, so either one picks the plain register call.
        ApiService api = mModel.getApi();
        (TextUtils.isEmpty(inviteCode) ? api.register(mobile, password, code)
                : api.registerWithInviteCode(mobile, password, code, inviteCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<TokenBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<TokenBean> result) {
                        // result.getData() is dereferenced with no null check, so a success
                        // envelope must carry a token.
                        UserManager.getInstance().login(result.getData().getToken());
                        if (mRootView != null) {
                            mRootView.onRegisterSuccess();
                        }
                    }
                });
    }
}
