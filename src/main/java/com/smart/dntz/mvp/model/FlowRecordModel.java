package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.FlowRecordContract;

import javax.inject.Inject;

/**
 * The data of the recharge and withdraw records: the API through the repository.
 */
public class FlowRecordModel extends BaseModel implements FlowRecordContract.Model {

    @Inject
    public FlowRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
