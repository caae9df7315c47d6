package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.NameCertificationContract;

import javax.inject.Inject;

/**
 * The data of real-name verification with a bank card: the API through the repository.
 */
public class NameCertificationModel extends BaseModel implements NameCertificationContract.Model {

    @Inject
    public NameCertificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
