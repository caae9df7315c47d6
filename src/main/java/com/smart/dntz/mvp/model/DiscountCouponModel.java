package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.DiscountCouponContract;

import javax.inject.Inject;

/**
 * The data of the discount (activity) coupons: the API through the repository.
 */
public class DiscountCouponModel extends BaseModel implements DiscountCouponContract.Model {

    @Inject
    public DiscountCouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
