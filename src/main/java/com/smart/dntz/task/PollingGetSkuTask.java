/*
 * Polls the SKU list once a minute through PollingTask, regardless of login, and replaces
 * SkuManager's list with each answer.
 */
package com.smart.dntz.task;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.integration.IRepositoryManager;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.manager.SkuManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps SkuManager's SKU list current (sku/skuInfo).
 */
@Singleton
public class PollingGetSkuTask extends PollingTask<List<SkuBean>> {
    static final long PERIOD_SECONDS = 60;

    @Inject
    public PollingGetSkuTask(IRepositoryManager repositoryManager) {
        super(repositoryManager, PERIOD_SECONDS);
    }

    @Override
    Observable<ResultBean<List<SkuBean>>> request(ApiService api) {
        return api.getSkuInfo();
    }

    @Override
    void onData(List<SkuBean> data) {
        // A failed call skips the tick and keeps the last list; null data is passed on as null.
        SkuManager.getInstance().setSkuList(data);
    }
}
