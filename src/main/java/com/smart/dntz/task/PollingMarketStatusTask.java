/*
 * Polls the trading status of all commodities once a minute through PollingTask, whether or not a
 * user is logged in. Each list goes to MarketStatusManager.updateStatuses.
 */
package com.smart.dntz.task;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.integration.IRepositoryManager;
import com.smart.dntz.bean.MarketStatusBean;
import com.smart.dntz.manager.MarketStatusManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps MarketStatusManager's trading status of every commodity current (/market/status, all).
 */
@Singleton
public class PollingMarketStatusTask extends PollingTask<List<MarketStatusBean>> {
    static final long PERIOD_SECONDS = 60;

    @Inject
    public PollingMarketStatusTask(IRepositoryManager repositoryManager) {
        super(repositoryManager, PERIOD_SECONDS);
    }

    @Override
    Observable<ResultBean<List<MarketStatusBean>>> request(ApiService api) {
        return api.getMarketStatusList();
    }

    @Override
    void onData(List<MarketStatusBean> data) {
        // A failed call skips the tick, so the last statuses stay until a later call succeeds.
        MarketStatusManager.getInstance().updateStatuses(data);
    }
}
