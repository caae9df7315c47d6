/*
 * Logs out by sending AppInterceptor's general parameters with the current token, which is read
 * when the request is built and so before done calls UserManager.logout; done serves as both the
 * success and the failure callback.
 */
package com.smart.dntz.mvp.presenter;

import com.smart.dntz.manager.UserManager;

import contract.SettingsContract;

import interceptor.AppInterceptor;

import javax.inject.Inject;

/**
 * Logs out: tells the server, then forgets the session whatever it answers.
 */
public class SettingsPresenter extends ApiPresenter<SettingsContract.Model, SettingsContract.View> {

    @Inject
    public SettingsPresenter(SettingsContract.Model model, SettingsContract.View rootView) {
        super(model, rootView);
    }

    public void logout() {
        Runnable done = () -> {
            UserManager.getInstance().logout();
            mRootView.onLoggedOut();
        };
        request(mModel.getApi().logout(AppInterceptor.generalParam(), UserManager.getInstance().getToken()),
                result -> done.run(), done);
    }
}
