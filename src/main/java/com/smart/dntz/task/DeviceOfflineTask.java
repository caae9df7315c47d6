/*
 * Sends a single offline notice on an io thread each time start() runs, ignoring the result and
 * logging any error. start and stop share one Disposable under the object's lock. A new start
 * first cancels a call still pending from the previous one.
 */
package com.smart.dntz.task;

import android.util.Log;

import app.api.ApiService;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the server this device went offline (/onlineDevice/offline): one call per start().
 */
@Singleton
public class DeviceOfflineTask {
    private static final String TAG = "DeviceOfflineTask";

    private final IRepositoryManager repositoryManager;
    private Disposable disposable;

    @Inject
    public DeviceOfflineTask(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    public synchronized void start() {
        stop();
        // The call is subscribed on Schedulers.io(), so start returns before the server answers.
        disposable = repositoryManager.obtainRetrofitService(ApiService.class).setOffline()
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, e -> Log.w(TAG, e.toString()));
    }

    /**
     * Cancels a call still under way.
     */
    public synchronized void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
