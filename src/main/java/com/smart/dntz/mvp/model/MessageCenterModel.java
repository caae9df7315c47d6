package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.MessageCenterContract;

import javax.inject.Inject;

/**
 * The data of the message centre's categories: the API through the repository.
 */
public class MessageCenterModel extends BaseModel implements MessageCenterContract.Model {

    @Inject
    public MessageCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
