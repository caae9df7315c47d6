/*
 * Polls the quotation list every five seconds through PollingTask, whatever the login state, and
 * passes each answer to PriceManager.updatePrices.
 */
package com.smart.dntz.task;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.jess.arms.integration.IRepositoryManager;
import com.smart.dntz.manager.PriceManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps PriceManager's latest price of every contract current (commodity/quotation/list).
 */
@Singleton
public class ContractPriceTask extends PollingTask<List<CommodityPriceBean>> {
    /**
     * PollingTask chains calls with concatMap, so a call slower than this period delays later
     * ticks instead of overlapping them.
     */
    static final long PERIOD_SECONDS = 5;

    @Inject
    public ContractPriceTask(IRepositoryManager repositoryManager) {
        super(repositoryManager, PERIOD_SECONDS);
    }

    @Override
    Observable<ResultBean<List<CommodityPriceBean>>> request(ApiService api) {
        return api.getCommodityQuotationList();
    }

    @Override
    void onData(List<CommodityPriceBean> data) {
        // updatePrices receives null when the answer carries no data.
        PriceManager.getInstance().updatePrices(data);
    }
}
