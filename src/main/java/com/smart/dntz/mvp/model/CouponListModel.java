/*
 * Gives the coupon list screen its data. getApi asks the injected repository manager for the
 * Retrofit ApiService on every call and keeps no field of its own.
 */
package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.CouponListContract;

import javax.inject.Inject;

/**
 * The data of the user's coupons: the API through the repository.
 */
public class CouponListModel extends BaseModel implements CouponListContract.Model {

    @Inject
    public CouponListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
