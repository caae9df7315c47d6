/*
 * Serves four trade contracts through one model: open orders, pending orders and the histories of
 * both. getApi asks the injected repository manager for the Retrofit ApiService on every call, so
 * each of these presenters reaches the same API.
 */
package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.HangOrderRecordContract;
import contract.MineOrderContract;
import contract.MinePendingOrderContract;
import contract.TradeOrderRecordContract;

import javax.inject.Inject;

/**
 * The trade tab's data (positions, pending orders, their histories): the API through the repository.
 */
public class TradeModel extends BaseModel implements MineOrderContract.Model, MinePendingOrderContract.Model,
        HangOrderRecordContract.Model, TradeOrderRecordContract.Model {

    @Inject
    public TradeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
