/*
 * Fills App's eight public task fields. It holds one Provider per field, and injectMembers asks
 * each provider for an instance and hands it to a static setter that assigns the field. The create
 * factory and the constructor take the providers in one fixed order: MQTT, heartbeat,
 * device-offline, contract price, market status, SKU polling, contract info, account info. On a
 * fresh App all eight fields stay null until injectMembers has been run on it.
 */
package com.smart.dntz;

import com.smart.dntz.task.AccountInfoTask;
import com.smart.dntz.task.ContractInfoTask;
import com.smart.dntz.task.ContractPriceTask;
import com.smart.dntz.task.DeviceOfflineTask;
import com.smart.dntz.task.MqttInfoTask;
import com.smart.dntz.task.PollingGetSkuTask;
import com.smart.dntz.task.PollingHeartBeatTask;
import com.smart.dntz.task.PollingMarketStatusTask;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
public final class AppMembersInjector implements MembersInjector<App> {
  /**
   * Each provider is queried once per injectMembers call. Injecting the same App a second time
   * replaces every field with whatever the providers return at that point.
   */
  private final Provider<MqttInfoTask> mqttInfoTaskProvider;

  private final Provider<PollingHeartBeatTask> heartBeatTaskProvider;

  private final Provider<DeviceOfflineTask> deviceOfflineTaskProvider;

  private final Provider<ContractPriceTask> contractPriceTaskProvider;

  private final Provider<PollingMarketStatusTask> marketStatusTaskProvider;

  private final Provider<PollingGetSkuTask> pollingSkuTaskProvider;

  private final Provider<ContractInfoTask> contractInfoTaskProvider;

  private final Provider<AccountInfoTask> accountInfoTaskProvider;

  /**
   * Only stores the providers. No task object is obtained until injectMembers runs.
   */
  public AppMembersInjector(Provider<MqttInfoTask> mqttInfoTaskProvider,
      Provider<PollingHeartBeatTask> heartBeatTaskProvider,
      Provider<DeviceOfflineTask> deviceOfflineTaskProvider,
      Provider<ContractPriceTask> contractPriceTaskProvider,
      Provider<PollingMarketStatusTask> marketStatusTaskProvider,
      Provider<PollingGetSkuTask> pollingSkuTaskProvider,
      Provider<ContractInfoTask> contractInfoTaskProvider,
      Provider<AccountInfoTask> accountInfoTaskProvider) {
    this.mqttInfoTaskProvider = mqttInfoTaskProvider;
    this.heartBeatTaskProvider = heartBeatTaskProvider;
    this.deviceOfflineTaskProvider = deviceOfflineTaskProvider;
    this.contractPriceTaskProvider = contractPriceTaskProvider;
    this.marketStatusTaskProvider = marketStatusTaskProvider;
    this.pollingSkuTaskProvider = pollingSkuTaskProvider;
    this.contractInfoTaskProvider = contractInfoTaskProvider;
    this.accountInfoTaskProvider = accountInfoTaskProvider;
  }

  /**
   * Static factory that returns a new injector built from the same arguments, typed as
   * MembersInjector<App>.
   */
  public static MembersInjector<App> create(Provider<MqttInfoTask> mqttInfoTaskProvider,
      Provider<PollingHeartBeatTask> heartBeatTaskProvider,
      Provider<DeviceOfflineTask> deviceOfflineTaskProvider,
      Provider<ContractPriceTask> contractPriceTaskProvider,
      Provider<PollingMarketStatusTask> marketStatusTaskProvider,
      Provider<PollingGetSkuTask> pollingSkuTaskProvider,
      Provider<ContractInfoTask> contractInfoTaskProvider,
      Provider<AccountInfoTask> accountInfoTaskProvider) {
    return new AppMembersInjector(mqttInfoTaskProvider, heartBeatTaskProvider, deviceOfflineTaskProvider, contractPriceTaskProvider, marketStatusTaskProvider, pollingSkuTaskProvider, contractInfoTaskProvider, accountInfoTaskProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set in declaration order. If a provider throws partway through, the fields
    // already assigned keep their values and the later ones keep their previous values, null on a
    // fresh App.
    injectMqttInfoTask(instance, mqttInfoTaskProvider.get());
    injectPollingHeartBeatTask(instance, heartBeatTaskProvider.get());
    injectDeviceOfflineTask(instance, deviceOfflineTaskProvider.get());
    injectContractPriceTask(instance, contractPriceTaskProvider.get());
    injectPollingMarketStatusTask(instance, marketStatusTaskProvider.get());
    injectPollingSkuTask(instance, pollingSkuTaskProvider.get());
    injectContractInfoTask(instance, contractInfoTaskProvider.get());
    injectAccountInfoTask(instance, accountInfoTaskProvider.get());
  }

  /**
   * The annotation names the exact App field each setter writes. Every setter is a plain static
   * assignment, which works only because App declares these fields public.
   */
  @InjectedFieldSignature("com.smart.dntz.App.mMqttInfoTask")
  public static void injectMqttInfoTask(App instance, MqttInfoTask mMqttInfoTask) {
    instance.mMqttInfoTask = mMqttInfoTask;
  }

  @InjectedFieldSignature("com.smart.dntz.App.mPollingHeartBeatTask")
  public static void injectPollingHeartBeatTask(App instance, PollingHeartBeatTask mPollingHeartBeatTask) {
    instance.mPollingHeartBeatTask = mPollingHeartBeatTask;
  }

  @InjectedFieldSignature("com.smart.dntz.App.mDeviceOfflineTask")
  public static void injectDeviceOfflineTask(App instance, DeviceOfflineTask mDeviceOfflineTask) {
    instance.mDeviceOfflineTask = mDeviceOfflineTask;
  }

  @InjectedFieldSignature("com.smart.dntz.App.mContractPriceTask")
  public static void injectContractPriceTask(App instance, ContractPriceTask mContractPriceTask) {
    instance.mContractPriceTask = mContractPriceTask;
  }

  @InjectedFieldSignature("com.smart.dntz.App.mPollingMarketStatusTask")
  public static void injectPollingMarketStatusTask(App instance,
      PollingMarketStatusTask mPollingMarketStatusTask) {
    instance.mPollingMarketStatusTask = mPollingMarketStatusTask;
  }

  @InjectedFieldSignature("com.smart.dntz.App.mPollingGetSkuTask")
  public static void injectPollingSkuTask(App instance, PollingGetSkuTask mPollingGetSkuTask) {
    instance.mPollingGetSkuTask = mPollingGetSkuTask;
  }

  @InjectedFieldSignature("com.smart.dntz.App.mContractInfoTask")
  public static void injectContractInfoTask(App instance, ContractInfoTask mContractInfoTask) {
    instance.mContractInfoTask = mContractInfoTask;
  }

  @InjectedFieldSignature("com.smart.dntz.App.mAccountInfoTask")
  public static void injectAccountInfoTask(App instance, AccountInfoTask mAccountInfoTask) {
    instance.mAccountInfoTask = mAccountInfoTask;
  }
}
