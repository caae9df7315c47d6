/*
 * Drives the password-reset form with two independent calls, each run on the IO scheduler and
 * delivered on the main thread: sending the reset code, and submitting the new password together
 * with that code. Errors go through ErrorHandleSubscriber to the injected RxErrorHandler, and the
 * view is touched only after checking that it is still attached.
 */
package com.smart.dntz.mvp.presenter;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.mvp.BasePresenter;
import com.smart.dntz.constant.CheckCodeType;

import contract.ModifyLoginPasswordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sends the reset-password code and sets the new password; server errors reach the user through
 * the global error handler.
 */
public class ModifyLoginPasswordPresenter extends BasePresenter<ModifyLoginPasswordContract.Model, ModifyLoginPasswordContract.ModifyLoginPasswordView> {
    /**
     * This is field-injected, so it is set only after construction, and both requests must start
     * after injection.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ModifyLoginPasswordPresenter(ModifyLoginPasswordContract.Model model, ModifyLoginPasswordContract.ModifyLoginPasswordView rootView) {
        super(model, rootView);
    }

    public void sendVerificationCode(String mobile) {
        mModel.getApi().sendCheckCode(mobile, CheckCodeType.RESET_PASSWORD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<String>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<String> result) {
                        if (mRootView != null) {
                            mRootView.onResult(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The default handling runs first so the error reaches the user; the
                        // send-code view is then reset so another code can be requested.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.resetSendCodeView();
                        }
                    }
                });
    }

    public void resetPassword(String mobile, String code, String password) {
        mModel.getApi().resetPassword(mobile, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<String>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<String> result) {
                        // Only success is handled here; a failed reset is left wholly to the
                        // global error handler, and the view gets no callback.
                        if (mRootView != null) {
                            mRootView.onResetPasswordSuccess();
                        }
                    }
                });
    }
}
