/*
 * Gives the withdraw screen its data. getApi asks the injected repository manager for the Retrofit
 * ApiService on every call and keeps no field of its own.
 */
package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.WithdrawContract;

import javax.inject.Inject;

/**
 * The data of withdrawing: the API through the repository.
 */
public class WithdrawModel extends BaseModel implements WithdrawContract.Model {

    @Inject
    public WithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
