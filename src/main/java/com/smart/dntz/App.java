/*
 * Sets up the process-wide application object. onCreate fills the eight background task fields by
 * injection, then initialises storage, networking, routing, analytics pre-init, the quotation
 * stream and the global managers. It ends by starting an emulator check that closes the process
 * when the check reports an emulator. The needRefresh flag ties three triggers together: a
 * screen-off broadcast or TRIM_MEMORY_UI_HIDDEN sets it and pauses the tasks, and the next resumed
 * activity clears it and resumes them. EventBus login events restart or stop the tasks that depend
 * on login, while MQTT and user-status events are handed to their managers.
 */
package com.smart.dntz;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.smart.base.utils.ChannelUtils;
import cn.smart.base.utils.SpUtils;
import cn.smart.base.utils.ToastUtil;
import cn.smart.quotation.QuotationManager;

import com.facebook.stetho.Stetho;
import com.geetest.onelogin.OneLoginHelper;
import com.jess.arms.base.BaseApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.dntz.manager.AccountStateManager;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.FloatImgManager;
import com.smart.dntz.manager.HoldPositionManager;
import com.smart.dntz.manager.MqttMessageManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.net.NetUrlChecker;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.task.AccountInfoTask;
import com.smart.dntz.task.ContractInfoTask;
import com.smart.dntz.task.ContractPriceTask;
import com.smart.dntz.task.DeviceOfflineTask;
import com.smart.dntz.task.MqttInfoTask;
import com.smart.dntz.task.PollingGetSkuTask;
import com.smart.dntz.task.PollingHeartBeatTask;
import com.smart.dntz.task.PollingMarketStatusTask;
import com.smart.dntz.ui.dialog.PrivacyPolicyDialog;
import com.smart.dntz.utils.SdkInitHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import config.AppConfig;

import event.LoginStatusEvent;
import event.UserStatusEvent;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import mqtt.MqttMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends BaseApplication implements com.jess.arms.base.App {
    /**
     * Assigned near the start of onCreate, so getInstance returns null only before the application
     * object has been created.
     */
    private static App instance;
    /**
     * The task fields are public because AppMembersInjector assigns them directly. They stay null
     * until initComponent runs, so pauseTasks, resumeTasks and the event handlers must not run
     * before it.
     */
    @Inject
    public MqttInfoTask mMqttInfoTask;
    @Inject
    public PollingHeartBeatTask mPollingHeartBeatTask;
    @Inject
    public DeviceOfflineTask mDeviceOfflineTask;
    @Inject
    public ContractPriceTask mContractPriceTask;
    @Inject
    public PollingMarketStatusTask mPollingMarketStatusTask;
    @Inject
    public PollingGetSkuTask mPollingGetSkuTask;
    @Inject
    public ContractInfoTask mContractInfoTask;
    @Inject
    public AccountInfoTask mAccountInfoTask;

    /**
     * 刷新标志位
     */
    private boolean needRefresh = true;
    /** The privacy dialog was put on the first activity of this run. */
    private boolean privacyAsked;

    public static App getInstance() {
        return instance;
    }

    private void initArouter() {
        com.alibaba.android.arouter.launcher.ARouter.init(this);
    }

    private void initComponent() {
        // Builds the component around an AppModule for this application and injects the task
        // fields. It must come before initListeners and EventBus registration, because the
        // callbacks registered there use those fields.
        com.smart.dntz.app.DaggerAppComponent.builder().appModule(new com.smart.dntz.app.AppModule(this)).build().inject(this);
    }

    /**
     * 初始化事件监听器
     */
    private void initListeners() {
        registerActivityCallbacks();
        registerScreenOffReceiver();
    }

    private void initLogger() {
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(5).build();

        // 关闭所有日志输出
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Returning false for every priority and tag drops all Logger output, so the
                // Logger.d calls in the emulator check print nothing. The android Log.d call in
                // onMqttMessageEvent goes straight to logcat and is unaffected.
                return false;
            }
        });
    }

    private void initUmeng() {
        // Runs on every launch, whether or not privacy consent is stored; ChannelUtils supplies
        // the channel string passed with the key.
        UMConfigure.preInit(this, AppConfig.UMENG_APP_KEY, ChannelUtils.getChannel(this));
    }

    /**
     * 下拉刷新控件样式设置
     */
    static {
        // Runs once when the class loads, before onCreate. Every SmartRefreshLayout that sets no
        // header of its own then gets the header built by createRefreshHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(App::createRefreshHeader);
    }

    private static com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
        // Makes the page content slide down together with the header while the user pulls.
        refreshLayout.setEnableHeaderTranslationContent(true);
        return new com.scwang.smart.refresh.header.ClassicsHeader(context);
    }

    /**
     * 注册Activity生命周期回调
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // needRefresh starts true, so the first activity resumed in a process starts the
                // tasks. Clearing it before resumeTasks makes later resumes, such as moving
                // between activities, do nothing. Example: screen off sets the flag and pauses;
                // screen on resumes an activity, which clears it and resumes the tasks once.
                if (App.this.readNeedRefresh()) {
                    needRefresh = false;
                    resumeTasks();
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                // 首次启动：隐私政策弹窗，同意后记住并初始化SDK，拒绝则退出
                if (!privacyAsked && !SpUtils.getBoolean("key_privacy_agreement", false) && activity instanceof FragmentActivity) {
                    // Set before the dialog is shown, so another activity created while it is open
                    // does not get a second dialog. The flag lives only in memory, so a process
                    // that ends without consent asks again. Activities that are not
                    // FragmentActivity are skipped because the dialog needs a support
                    // FragmentManager.
                    privacyAsked = true;
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
                    dialog.setAgreeListener(() -> {
                        // Storing consent first means initAnalytics on later launches proceeds to
                        // SdkInitHelper.init. The init here runs on a new thread like the one
                        // there, but without the main-process check.
                        SpUtils.putBoolean("key_privacy_agreement", true);
                        new Thread(() -> SdkInitHelper.init(getApplicationContext())).start();
                    });
                    dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "privacy_policy");
                }
            }

            // The remaining lifecycle callbacks exist only to satisfy the interface and do
            // nothing.
            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * 注册屏幕关闭广播接收器
     */
    private void registerScreenOffReceiver() {
        // ACTION_SCREEN_OFF is delivered only to receivers registered at runtime, which is why the
        // receiver is registered here in code.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Setting the flag before pausing makes the next onActivityResumed restart the
                // tasks when the user returns.
                needRefresh = true;
                pauseTasks();
            }
        }, filter);
    }

    /**
     * 暂停所有任务
     */
    private void pauseTasks() {
        // 暂停行情推送服务
        QuotationManager.getInstance().stop();

        mMqttInfoTask.stop();
        mPollingHeartBeatTask.stop();
        // Unlike every other task here, this one is started on pause, and resumeTasks leaves it
        // alone.
        mDeviceOfflineTask.start();

        mContractPriceTask.stop();
        mPollingMarketStatusTask.stop();
        mPollingGetSkuTask.stop();
        mContractInfoTask.stop();
        mAccountInfoTask.stop();
    }

    /**
     * 恢复所有任务
     */
    private void resumeTasks() {
        // 恢复行情推送服务
        QuotationManager.getInstance().start();

        // Starts every task that pauseTasks stops; DeviceOfflineTask, which it starts, reports the pause.
        mMqttInfoTask.start();
        mPollingHeartBeatTask.start();

        mContractPriceTask.start();
        mPollingMarketStatusTask.start();
        mPollingGetSkuTask.start();
        mContractInfoTask.start();
        mAccountInfoTask.start();
    }


    /**
     * 初始化第三方统计服务
     */
    private void initAnalytics() {
        // 开启友盟SDK日志
        UMConfigure.setLogEnabled(true);
        // 判断当前进程是否为主进程
        boolean mainProgress = UMUtils.isMainProgress(this);
        // preInit runs in every process and before the consent check; only the full init below is
        // gated.
        SdkInitHelper.preInit(this);
        // 判断隐私协议；如果已同意隐私协议，主进程去初始化其他SDK
        if (!SpUtils.getBoolean("key_privacy_agreement", false)) {
            // Without stored consent, full SDK init waits for the agree path in onActivityCreated.
            return;
        }
        // App processes other than the main one stop after preInit.
        if (mainProgress) {
            // Runs the full SDK init on a new thread so onCreate does not wait for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SdkInitHelper.init(getApplicationContext());
                }
            }).start();

        }

    }

    public boolean readNeedRefresh() {
        return this.needRefresh;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set straight after super.onCreate so the later steps can use getInstance; ToastUtil.init
        // below is given this same object.
        instance = this;

        // 初始化依赖注入组件
        initComponent();

        // 初始化本地存储工具
        SpUtils.init(this, "zntz_sp");

        // 配置 Retrofit 动态 URL 管理器
        RetrofitUrlManager.getInstance().putDomain("api", NetWorkManager.getApiUrl());

        // 初始化调试工具
        Stetho.initializeWithDefaults(this);

        // 初始化路由、友盟、Toast工具
        initArouter();
        initUmeng();
        // Must be initialised before showWarningAndExit can show its toast.
        ToastUtil.init(instance);

        // 初始化行情推送服务
        com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this);
        // Only configures the quotation client with the WebSocket URL and the framework's shared
        // OkHttpClient. It is started later by resumeTasks on the first activity resume.
        QuotationManager.getInstance().init(NetWorkManager.getQuotationWebSocketUrl(), appComponent.okHttpClient());

        // 注册事件监听器
        initListeners();

        // 注册EventBus事件总线，监听全局事件
        EventBus.getDefault().register(this);

        // 初始化日志系统
        initLogger();

        // 初始化全局管理器
        initManagers();
        NetUrlChecker.getInstance().scheduleApiCheck();
        NetUrlChecker.getInstance().checkQuotationServer();
        NetUrlChecker.getInstance().checkWebServer();

        // 初始化友盟相关服务
                initAnalytics();

        // 模拟器检测
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The check runs on a separate thread. Its callback may arrive off the main
                // thread, which is why the exit path is posted to the main looper.
                com.snail.antifake.deviceid.emulator.EmuCheckUtil.checkEmulator(getApplicationContext(), new com.snail.antifake.deviceid.emulator.EmuCheckUtil.CheckEmulatorCallBack() {
                    @Override
                    public void onCheckSuccess(boolean isEmulator) {
                        Logger.d("EmuCheckUtil" + isEmulator);
                        if(isEmulator){

                            new Handler(Looper.getMainLooper()).post(App::showWarningAndExit);
                        }
                    }

                    @Override
                    public void onCheckFaild() {
                        // A failed check is only logged, and Logger drops it, so the app keeps
                        // running.
                        Logger.d("EmuCheckUtilonCheckFaild");
                        // 仿真器检测失败
                    }
                });
            }
        }).start();
    }

    /**
     * 提示设备环境异常，并延迟退出应用
     */
    private static void showWarningAndExit() {
        ToastUtil.showToast("当前设备环境异常，应用即将退出");
        // The 1500 ms delay gives the toast time to appear before the process is killed.
        new Handler(Looper.getMainLooper()).postDelayed(App::exitProcess, 1500L);
    }

    private static void exitProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        // System.exit runs only if killProcess on the app's own pid has not already ended the
        // process.
        System.exit(0);
    }

    /**
     * 监听登录状态变更事件，更新各业务任务状态
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginStatusChangeEvent(LoginStatusEvent event) {
        // 重启合约信息任务
        mContractInfoTask.stop();
        // Runs on a background thread (ThreadMode.BACKGROUND). The contract info task is stopped
        // and started again on every login change, whichever direction it goes.
        mContractInfoTask.start();

        // 根据登录状态管理特定任务
        if (event.isLogin()) {
            // 用户已登录
            mMqttInfoTask.start();
            mPollingGetSkuTask.stop();
            // Restarts SKU polling for the new session, as refreshSkuTask does but without its
            // null check.
            mPollingGetSkuTask.start();
        } else {
            // 用户未登录
            mMqttInfoTask.stop();
            // On logout only MQTT and SKU polling stop; the heartbeat, price, market-status and
            // account tasks keep running.
            mPollingGetSkuTask.stop();

            // 注册一键登录
            OneLoginHelper.with().register(AppConfig.ONE_LOGIN_APP_ID);
        }
        // Runs after both branches, so account state is refreshed on login and on logout alike.
        AccountStateManager.getInstance().refresh();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMqttMessageEvent(MqttMessageEvent event) {
        Log.d("test123", "Mqtt消息事件");
        // Delivered on the main thread, with the application passed as the Context for handling.
        MqttMessageManager.getInstance().handleMessage(this, event.getMessage());

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI is hidden. It takes the same
        // flag-and-pause path as the screen-off receiver.
        if (level == TRIM_MEMORY_UI_HIDDEN) {//应用退到后台
            needRefresh = true;
            pauseTasks();
        }
    }

    public void initManagers() {
        // Called from onCreate after EventBus registration. The account refresh at its end also
        // runs on every login change.
        ConfigManager.getInstance().loadConfig();
        FloatImgManager.getInstance().loadFloatImg();
        HoldPositionManager.getInstance().init();
        UserManager.getInstance().init();
        AccountStateManager.getInstance().refresh();
    }

    public void refreshSkuTask() {
        // The null check lets this be called before injection has filled the field without
        // throwing.
        if(mPollingGetSkuTask!=null) {
            mPollingGetSkuTask.stop();
            mPollingGetSkuTask.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChangeEvent(UserStatusEvent event) {
        UserManager.getInstance().refreshUserInfo();

    }
}
