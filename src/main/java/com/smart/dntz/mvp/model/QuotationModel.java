/*
 * Serves three quotation contracts, for the quotation screen and both quote lists, through one
 * model. getApi asks the injected repository manager for the Retrofit ApiService on every call, so
 * all three presenters reach the same API.
 */
package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.HtQuotationListContract;
import contract.QuotationContract;
import contract.QuotationListContract;

import javax.inject.Inject;

/**
 * The quotation screens' data: the API through the repository.
 */
public class QuotationModel extends BaseModel implements QuotationContract.Model, QuotationListContract.Model,
        HtQuotationListContract.Model {

    @Inject
    public QuotationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
