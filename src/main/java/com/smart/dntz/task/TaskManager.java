package com.smart.dntz.task;

import com.smart.dntz.manager.AccountStateManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A trading page's follow-up after an order: refresh() re-reads the account state now and a few
 * times more while the server settles the order; pause() drops what is left of it.
 */
public class TaskManager {
    static final int REFRESH_COUNT = 3;
    static final long REFRESH_PERIOD_SECONDS = 2;

    private Disposable refreshing;

    @Inject
    public TaskManager() {
    }

    public synchronized void refresh() {
        pause();
        refreshing = Observable.interval(0, REFRESH_PERIOD_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .take(REFRESH_COUNT)
                .subscribe(tick -> AccountStateManager.getInstance().refresh());
    }

    public synchronized void pause() {
        if (refreshing != null) {
            refreshing.dispose();
            refreshing = null;
        }
    }
}
