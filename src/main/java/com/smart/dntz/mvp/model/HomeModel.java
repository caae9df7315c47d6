/*
 * Gives the home tab its data. getApi asks the injected repository manager for the Retrofit
 * ApiService on every call and keeps no field of its own.
 */
package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.HomeContract;

import javax.inject.Inject;

/**
 * The home tab's data: the API through the repository.
 */
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
