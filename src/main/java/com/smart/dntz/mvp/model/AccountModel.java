/*
 * Gives the login, registration and login-password screens one shared model. getApi asks the
 * repository manager, which Dagger injects, for the Retrofit ApiService on each call instead of
 * keeping it in a field.
 */
package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.LoginContract;
import contract.ModifyLoginPasswordContract;
import contract.RegisterContract;

import javax.inject.Inject;

/**
 * The sign-in screens' data (login, register, password reset): the API through the repository.
 */
public class AccountModel extends BaseModel
        implements LoginContract.Model, RegisterContract.Model, ModifyLoginPasswordContract.Model {

    @Inject
    public AccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        // Whether repeated calls return the same service instance is up to the repository manager.
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
