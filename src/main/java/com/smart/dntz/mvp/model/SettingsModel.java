/*
 * Gives the settings screen its data. getApi asks the injected repository manager for the Retrofit
 * ApiService on every call and keeps no field of its own.
 */
package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.SettingsContract;

import javax.inject.Inject;

/**
 * The data of the settings: the API through the repository.
 */
public class SettingsModel extends BaseModel implements SettingsContract.Model {

    @Inject
    public SettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
