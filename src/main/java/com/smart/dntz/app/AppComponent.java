package com.smart.dntz.app;

import com.smart.dntz.App;
import com.smart.dntz.AppMembersInjector;
import com.smart.dntz.task.AccountInfoTask;
import com.smart.dntz.task.ContractInfoTask;
import com.smart.dntz.task.ContractPriceTask;
import com.smart.dntz.task.DeviceOfflineTask;
import com.smart.dntz.task.MqttInfoTask;
import com.smart.dntz.task.PollingGetSkuTask;
import com.smart.dntz.task.PollingHeartBeatTask;
import com.smart.dntz.task.PollingMarketStatusTask;

import javax.inject.Provider;
import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's own graph (apart from MVPArms' AppComponent): one instance of each background task.
 * inject(App) fills App's task fields through the checked-in AppMembersInjector, fed with this
 * graph's providers; Dagger only generates the providers (DaggerAppComponent).
 */
@Singleton
@Component(modules = AppModule.class)
public abstract class AppComponent {
    abstract Provider<MqttInfoTask> mqttInfoTask();

    abstract Provider<PollingHeartBeatTask> pollingHeartBeatTask();

    abstract Provider<DeviceOfflineTask> deviceOfflineTask();

    abstract Provider<ContractPriceTask> contractPriceTask();

    abstract Provider<PollingMarketStatusTask> pollingMarketStatusTask();

    abstract Provider<PollingGetSkuTask> pollingGetSkuTask();

    abstract Provider<ContractInfoTask> contractInfoTask();

    abstract Provider<AccountInfoTask> accountInfoTask();

    public void inject(App app) {
        AppMembersInjector.create(mqttInfoTask(), pollingHeartBeatTask(), deviceOfflineTask(), contractPriceTask(),
                pollingMarketStatusTask(), pollingGetSkuTask(), contractInfoTask(), accountInfoTask()).injectMembers(app);
    }
}
