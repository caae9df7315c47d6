/*
 * Polls the contract list every five minutes through PollingTask. isActive keeps PollingTask's
 * default of true, so this runs with or without a login. Each answer replaces ContractManager's
 * contracts.
 */
package com.smart.dntz.task;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.integration.IRepositoryManager;
import com.smart.dntz.bean.ContractBean;
import com.smart.dntz.manager.ContractManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps ContractManager's contracts current (commodity/new/info).
 */
@Singleton
public class ContractInfoTask extends PollingTask<List<ContractBean>> {
    static final long PERIOD_SECONDS = 300;

    @Inject
    public ContractInfoTask(IRepositoryManager repositoryManager) {
        super(repositoryManager, PERIOD_SECONDS);
    }

    @Override
    Observable<ResultBean<List<ContractBean>>> request(ApiService api) {
        return api.getContracts();
    }

    @Override
    void onData(List<ContractBean> data) {
        // A failed call only skips a tick, so the previous contracts stay until a later call
        // succeeds.
        ContractManager.getInstance().setContracts(data);
    }
}
