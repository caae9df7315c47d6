package com.smart.dntz.manager;

import android.util.Log;

import app.api.ApiService;

import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;
import com.smart.dntz.bean.AccountBalanceBean;

import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the logged-in account's balance (/account/balance), fed by AccountInfoTask and by
 * refresh(); none while logged out.
 */
public class AccountStateManager {
    private static final String TAG = "AccountStateManager";

    private static AccountStateManager instance;

    private volatile AccountBalanceBean accountBalance;

    private AccountStateManager() {
    }

    public static AccountStateManager getInstance() {
        if (instance == null) {
            synchronized (AccountStateManager.class) {
                if (instance == null) {
                    instance = new AccountStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null while logged out or before the first answer.
     */
    public AccountBalanceBean getAccountBalance() {
        return accountBalance;
    }

    /**
     * Asks for the balance now when logged in; forgets it when logged out. Asynchronous; a failed
     * call keeps the previous balance.
     */
    public void refresh() {
        if (!UserManager.getInstance().isLogin()) {
            accountBalance = null;
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(App.getInstance()).repositoryManager()
                .obtainRetrofitService(ApiService.class).getAccountBalance()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> setAccountBalance(result.getData()), e -> Log.w(TAG, e.toString()));
    }

    /**
     * An answer that arrives after logout is dropped.
     */
    public void setAccountBalance(AccountBalanceBean accountBalance) {
        this.accountBalance = UserManager.getInstance().isLogin() ? accountBalance : null;
    }
}
