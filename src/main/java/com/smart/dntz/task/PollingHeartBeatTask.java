/*
 * Sends a heartbeat at once and then every thirty seconds between start() and stop(), with no
 * login check.
 */
package com.smart.dntz.task;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the server this device is online (/onlineDevice/heartbeat) while the app is in front.
 */
@Singleton
public class PollingHeartBeatTask extends PollingTask<Object> {
    static final long PERIOD_SECONDS = 30;

    @Inject
    public PollingHeartBeatTask(IRepositoryManager repositoryManager) {
        super(repositoryManager, PERIOD_SECONDS);
    }

    @Override
    Observable<ResultBean<Object>> request(ApiService api) {
        return api.sendHeartbeat();
    }

    /**
     * The answer carries nothing this task uses; only the call itself matters.
     */
    @Override
    void onData(Object data) {
    }
}
