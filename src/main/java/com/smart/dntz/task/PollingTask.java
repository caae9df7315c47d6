package com.smart.dntz.task;

import android.util.Log;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * A task that asks the server at once and then every period seconds, from start() until stop(), and
 * hands each successful answer to onData on an io thread. A failed call is skipped until the next
 * tick; a tick while isActive() is false asks nothing.
 */
abstract class PollingTask<T> {
    private static final String TAG = "PollingTask";

    private final IRepositoryManager repositoryManager;
    private final long periodSeconds;
    private Disposable disposable;

    PollingTask(IRepositoryManager repositoryManager, long periodSeconds) {
        this.repositoryManager = repositoryManager;
        this.periodSeconds = periodSeconds;
    }

    /**
     * Does nothing while already running, so only stop() then start() forces an immediate call.
     */
    public synchronized void start() {
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        disposable = Observable.interval(0, periodSeconds, TimeUnit.SECONDS, Schedulers.io())
                .filter(tick -> isActive())
                .concatMap(tick -> request(repositoryManager.obtainRetrofitService(ApiService.class))
                        .doOnError(e -> Log.w(TAG, getClass().getSimpleName() + ": " + e))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(result -> onData(result.getData()));
    }

    public synchronized void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    boolean isActive() {
        return true;
    }

    abstract Observable<ResultBean<T>> request(ApiService api);

    /**
     * data is the envelope's data, null when the server sent none.
     */
    abstract void onData(T data);
}
