package com.smart.dntz.mvp.presenter;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.net.bean.TokenBean;

import com.jess.arms.mvp.BasePresenter;
import com.smart.dntz.manager.UserManager;

import config.OneLoginConfigs;

import contract.LoginContract;

import handler.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sends login codes and logs in by SMS code (which registers a new number), password or one-tap
 * token; a success keeps the token in UserManager, which posts the login. Server errors reach the
 * user through the global error handler.
 */
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /** The envelope code of "this number already has an account" (invite code on a known number). */
    private static final int CODE_ACCOUNT_EXIST = 1002;

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    public void sendVerifyCode(String mobile, String checkCodeType) {
        mModel.getApi().sendCheckCode(mobile, checkCodeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<String>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<String> result) {
                        if (mRootView != null) {
                            mRootView.onVerificationCodeSent(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.resetVerificationCodeTimer();
                        }
                    }
                });
    }

    public void loginByCode(String mobile, String code, String inviteCode) {
        login(mModel.getApi().loginWithNewSms(mobile, code, inviteCode));
    }

    public void loginByPassword(String mobile, String password) {
        login(mModel.getApi().loginWithPassword(mobile, password));
    }

    /** May be called off the main thread (the one-tap result thread). */
    public void loginByOneLogin(String processId, String token, String authCode) {
        login(mModel.getApi().loginWithGeeTest(processId, token, authCode, OneLoginConfigs.DEFAULT));
    }

    /**
     * Called by the view once the device's MAC is stored: a heartbeat tells the server this device
     * (with its new device info) is online for the account.
     */
    public void onLoginSuccess() {
        mModel.getApi().sendHeartbeat()
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<ResultBean<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<Object> result) {
                    }
                });
    }

    private void login(Observable<ResultBean<TokenBean>> call) {
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ResultBean<TokenBean>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<TokenBean> result) {
                        UserManager.getInstance().login(result.getData().getToken());
                        if (mRootView != null) {
                            mRootView.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException && ((ApiException) t).getCode() == CODE_ACCOUNT_EXIST
                                && mRootView != null) {
                            mRootView.showAccountExistDialog();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }
}
