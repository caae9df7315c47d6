/*
 * Polls the account balance every ten seconds through PollingTask and stores each answer in
 * AccountStateManager.
 */
package com.smart.dntz.task;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.integration.IRepositoryManager;
import com.smart.dntz.bean.AccountBalanceBean;
import com.smart.dntz.manager.AccountStateManager;
import com.smart.dntz.manager.UserManager;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps AccountStateManager's balance current (/account/balance) while a user is logged in.
 */
@Singleton
public class AccountInfoTask extends PollingTask<AccountBalanceBean> {
    static final long PERIOD_SECONDS = 10;

    @Inject
    public AccountInfoTask(IRepositoryManager repositoryManager) {
        super(repositoryManager, PERIOD_SECONDS);
    }

    @Override
    boolean isActive() {
        // Ticks while no user is logged in send no request, so the singleton can keep running
        // across logout and a later login.
        return UserManager.getInstance().isLogin();
    }

    @Override
    Observable<ResultBean<AccountBalanceBean>> request(ApiService api) {
        return api.getAccountBalance();
    }

    @Override
    void onData(AccountBalanceBean data) {
        // data may be null when the envelope carries none, and is stored as is.
        AccountStateManager.getInstance().setAccountBalance(data);
    }
}
