/*
 * Gives the main screen its data. getApi asks the injected repository manager for the Retrofit
 * ApiService on every call and keeps no field of its own.
 */
package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.MainContract;

import javax.inject.Inject;

/**
 * The main screen's data: the API through the repository.
 */
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
