package com.smart.dntz.mvp.model;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.DailyProfitContract;
import contract.FinDataContract;
import contract.FinancialEventContract;
import contract.FollowOrderContract;
import contract.GainSquareContract;
import contract.MasterInfoContract;
import contract.NewsContract;
import contract.WeeklyProfitContract;

import javax.inject.Inject;

/**
 * The data of the find tab and the information page (copy trading, rankings, masters, news, the
 * financial calendar): the API through the repository.
 */
public class FindModel extends BaseModel implements FollowOrderContract.Model, GainSquareContract.Model,
        DailyProfitContract.Model, WeeklyProfitContract.Model, MasterInfoContract.Model, NewsContract.Model,
        FinancialEventContract.Model, FinDataContract.Model {

    @Inject
    public FindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public ApiService getApi() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class);
    }
}
