/*
 * Hosts the app's bottom tab screens and is where routed intents, server pushes and startup work
 * land. initData builds the tabs first: five when trading is shown, three when it is not. It then
 * has the presenter report device info and load the popup, starts a version check, initialises the
 * third-party SDKs, and last applies the launching intent; onNewIntent sends later intents through
 * the same handleIntent. The presenter answers through the MainContract.View methods, which show
 * the floating popup image and the banner and alert dialogs. EventBus handlers react to login
 * changes and MQTT messages. Device identifiers live in SpUtils under oaid, imei and android_id.
 * Each time one is stored, NetWorkManager.cachedParamsJson is cleared and device info is reported
 * again.
 */
package com.smart.dntz;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.smart.base.net.bean.UserBean;
import cn.smart.base.utils.ChannelUtils;
import cn.smart.base.utils.DateUtils;
import cn.smart.base.utils.DensityUtil;
import cn.smart.base.utils.DeviceUtils;
import cn.smart.base.utils.SpUtils;
import cn.smart.base.utils.StatusBarUtils;
import cn.smart.base.utils.ToastUtil;
import cn.smart.base.widget.ConfirmCancelDialog;
import cn.smart.base.widget.FragmentTabHost;
import cn.udesk.UdeskSDKManager;
import cn.udesk.model.MsgNotice;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.geetest.onelogin.OneLoginHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.ActMsgBean;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.bean.CouponBean;
import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.bean.HomeAlertBean;
import com.smart.dntz.bean.InviteStateBean;
import com.smart.dntz.bean.MqttMessageBean;
import com.smart.dntz.bean.PopTypeBean;
import com.smart.dntz.bean.PopupBean;
import com.smart.dntz.bean.QuotationChangeBean;
import com.smart.dntz.bean.UserLevelBean;
import com.smart.dntz.bean.VersionBean;
import com.smart.dntz.di.component.DaggerActivityComponent;
import com.smart.dntz.manager.ActionManager;
import com.smart.dntz.manager.ChannelManager;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.FollowRateManager;
import com.smart.dntz.manager.JumpManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.manager.VersionChecker;
import com.smart.dntz.mvp.presenter.MainPresenter;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.dialog.FirstRechargeCompleteDialog;
import com.smart.dntz.ui.dialog.FollowCattleTipsDialog;
import com.smart.dntz.ui.dialog.InformPermissionDialog;
import com.smart.dntz.ui.dialog.InviteCodeDialog;
import com.smart.dntz.ui.dialog.LevelUpDialog;
import com.smart.dntz.ui.dialog.LossBoxDialog;
import com.smart.dntz.ui.dialog.NewUserCouponDialog;
import com.smart.dntz.ui.dialog.NewUserCouponGainDialog;
import com.smart.dntz.ui.dialog.NewUserCouponLossDialog;
import com.smart.dntz.ui.dialog.PopupAdvertDialog;
import com.smart.dntz.ui.fragment.FindFragment;
import com.smart.dntz.ui.fragment.HomeFragment;
import com.smart.dntz.ui.fragment.MineFragment;
import com.smart.dntz.ui.fragment.QuotationSubFragment;
import com.smart.dntz.ui.fragment.TradeFragment;
import com.smart.dntz.ui.fragment.ValuationFragment;
import cn.smart.base.utils.DeviceIdUtils;
import com.smart.dntz.utils.InviteUtils;
import com.smart.dntz.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import config.AppKeys;

import contract.MainContract;

import mqtt.MqttMessageEvent;
import event.NewMessageEvent;
import event.UserInfoEvent;

import java.util.List;

import javax.inject.Inject;

import module.ActivityModule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import event.LoginStatusEvent;

import com.google.gson.reflect.TypeToken;

/**
 * APP主入口
 */
@Route(path = "/app/main")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View,
    TabHost.OnTabChangeListener {

  // ==================== 常量定义 ====================

  // Tab标识
  public static final String HOME_TAB_TAG = "tab_home";
  /**
   * These same strings are passed to findFragmentByTag in handleIntent, onTabChanged and the
   * forward methods, so a tab's tag is also how its fragment is found; callers of openTab pass
   * them as the tab extra.
   */
  public static final String QUOTATION_TAB_TAG = "tab_quotation";
  public static final String TRANSACTION_TAB_TAG = "tab_transaction";
  public static final String FOLLOW_ORDER_TAB_TAG = "tab_follow_order";
  public static final String MINE_TAB_TAG = "tab_mine";
  public static final String VALUATION_TAB_TAG = "tab_valuation";

  // Intent Extra Key
  private static final String TAB_EXTRA_KEY = "tab";
  /**
   * Keys shared by the static open helpers, which write them into the route, and handleIntent,
   * which reads them back; both sides must use the same strings.
   */
  private static final String OPEN_ORDER_DATA_KEY = "openOrderPageData";
  private static final String COMMODITY_KEY = "key_commodity";
  private static final String DIRECT_KEY = "key_direct";

  // 双击退出间隔时间(ms)
  private static final long EXIT_INTERVAL_MS = 2000L;

  // ==================== 成员变量 ====================

  @Inject
  public MainPresenter presenter;

  /**
   * Anchor view for the quotation-change Snackbar built in onMqttMessageEvent.
   */
  @BindView(R.id.myCoordinatorLayout)
  public CoordinatorLayout mCoordinatorLayout;

  /**
   * Set up in initTabs before any tab is added; onTabChanged, showUnreadBadge and the logout
   * handler all read its tab widget children by index.
   */
  @BindView(android.R.id.tabhost)
  public FragmentTabHost mTabHost;

  /**
   * Inflated at most once, by ensurePopupInflated. A ViewStub is replaced in the hierarchy once
   * inflated, so a non-null popupImage is the marker that inflation already happened.
   */
  @BindView(R.id.stub_user_gift_popup)
  public ViewStub mUserGiftPopupStub;

  /**
   * handleIntent overwrites this with the intent's tab extra on every intent, and it becomes null
   * when the extra is absent. The delayed forward methods read it again when they run, not when
   * they are posted.
   */
  @Autowired(name = TAB_EXTRA_KEY)
  public String selectedTab;

  private int reserved;

  // 懒加载的Popup相关View
  private ImageView popupImage;
  private ImageView popupCloseButton;
  /**
   * Last value delivered to showPopup, possibly null; showPopupImage and onPopupClick both read
   * it.
   */
  private PopupBean popupBean;

  /**
   * Time of the previous back press in ms; it starts at 0, so the first press is never taken as a
   * double press.
   */
  private long lastBackPressTime;

  /**
   * 是否已访问过首页Tab 用于控制首页刷新
   */
  public boolean homeTabVisited = false;
  /**
   * 我的Tab是否显示未读标记
   */
  public boolean mineHasUnread = false;

  /**
   * Set when the close button is tapped and not reset anywhere in this class, so later showPopup
   * calls keep the image hidden for the life of this activity instance.
   */
  private boolean popupClosedByUser = false;

  // ==================== 生命周期方法 ====================

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // Light mode for the status bar, so its icons stay readable over this screen's light layout.
    StatusBarUtils.setLightMode(this, true);
    // The base activity inflates this layout; the @BindView fields above are resolved from it.
    return R.layout.activity_main;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // 1. 初始化Tab结构
    initTabs();

    // 2. 加载基础数据
    this.presenter.reportDeviceInfo();
    // The result comes back through showPopup.
    this.presenter.loadPopupData();
    // A new VersionChecker is created per call; it shows its own update dialog when a newer
    // version is reported.
    checkVersionUpdate();

    // 3. 加载跟单费率数据
    FollowRateManager.getInstance().loadFollowRates();

    // 4. 初始化第三方SDK
    initThirdPartySdks();

    // 5. 处理Intent参数（路由跳转）
    handleIntent(getIntent());
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerActivityComponent.builder()
        .appComponent(appComponent)
        .activityModule(new ActivityModule(this))
        .build()
        .inject(this);
  }

  // ==================== 初始化方法 ====================

  /**
   * 初始化其他第三方sdk
   */
  private void initThirdPartySdks() {
    // Channels and the new-message hook are set up before the crash, statistics and login SDKs.
    initMessageChannels();

    // Bugly初始化
    CrashReport.initCrashReport(getApplicationContext(), AppKeys.BUGLY_APP_ID, false);
    // Tags crash reports with the same device id helper used for the random imei fallback below.
    CrashReport.setDeviceId(getApplicationContext(), DeviceIdUtils.getDeviceId());
    CrashReport.setDeviceModel(getApplicationContext(), Build.MODEL);

    // 友盟初始化
    UMConfigure.init(this, AppKeys.UMENG_APP_KEY, ChannelUtils.getChannel(this),
        UMConfigure.DEVICE_TYPE_PHONE, "");
    // Library logging is turned off for release output.
    UMConfigure.setLogEnabled(false);

    // 设备标识获取
    UMConfigure.getOaid(getApplicationContext(), new OnGetOaidListener() {

      @Override
      public void onGetOaid(String oaid) {
        // A non-empty OAID is stored only when none was saved before, so later launches with the
        // same or a different OAID do not re-report.
        if (!TextUtils.isEmpty(oaid)) {
          if (TextUtils.isEmpty(SpUtils.getString("oaid", ""))) {
            NetWorkManager.cachedParamsJson = null;
            SpUtils.putString("oaid", oaid);
            presenter.reportDeviceInfo();
          }
        } else {
          // With no OAID, devices below Android 10 may still read the IMEI once the phone
          // permission is granted; on Android 10 and above the code goes straight to a random id.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // is_show_permission_set becomes true after the user denies the permission in
            // onPhonePermissionResult, so from then on this branch stops asking and uses the
            // random fallback.
            if (!SpUtils.getBoolean("is_show_permission_set", false)) {
              if (PermissionUtils.isPermissionDenied(getApplicationContext(),
                  Manifest.permission.READ_PHONE_STATE)) {
                InformPermissionDialog.show(getSupportFragmentManager(),
                    "拨打电话和管理通话权限说明:", "只用于广告统计上报场景");
              }
              // The explanation dialog only shows while the permission is denied, but the request
              // runs either way; runOnUiThread runs it at once on the UI thread or posts it there
              // otherwise.
              runOnUiThread(MainActivity.this::retryPhonePermission);
            } else {
              // Fallback id: "ac" followed by DeviceIdUtils.createRandomId(). It is written only
              // when no imei is stored yet, so a saved IMEI or fallback is never replaced here.
              if (TextUtils.isEmpty(SpUtils.getString("imei", ""))) {
                NetWorkManager.cachedParamsJson = null;
                SpUtils.putString("imei", "ac" + DeviceIdUtils.createRandomId());
                mPresenter.reportDeviceInfo();
              }
            }
          } else {
            // Same fallback as above for Android 10 and later, where this code never requests the
            // phone permission.
            if (TextUtils.isEmpty(SpUtils.getString("imei", ""))) {
              NetWorkManager.cachedParamsJson = null;
              SpUtils.putString("imei", "ac" + DeviceIdUtils.createRandomId());
              mPresenter.reportDeviceInfo();
            }
          }
        }
      }
    });

    // 一键登录初始化
    OneLoginHelper.with()
        .setLogEnable(true)
        .init(MainActivity.this, AppKeys.ONE_LOGIN_APP_ID)
        .setRequestTimeout(8000, 8000)
        .register(AppKeys.ONE_LOGIN_APP_ID);

    // Android ID获取
    if (TextUtils.isEmpty(SpUtils.getString("android_id", ""))) {
      // getAndroidId turns a null system value into "", so the emptiness check here is the one
      // that matters.
      String androidId = getAndroidId();
      // Stored once; later launches skip this block because android_id is no longer empty.
      if (androidId != null && !TextUtils.isEmpty(androidId)) {
        NetWorkManager.cachedParamsJson = null;
        SpUtils.putString("android_id", androidId);
        mPresenter.reportDeviceInfo();
      }
    }

    // Runs after the identifier steps above; from the trade switch it decides whether to refresh
    // home, check invite state and load banners, or only hide the popup.
    handleLoggedInStartup();
  }

  /**
   * 初始化消息通道
   */
  private void initMessageChannels() {
    // Subscribes this activity to the three configured topics; the MQTT payloads later arrive as
    // MqttMessageEvent in onMqttMessageEvent.
    ChannelManager.getInstance()
        .subscribe(this, AppKeys.TOPIC_A, AppKeys.TOPIC_B, AppKeys.TOPIC_C);
    // A static method reference, so the customer-service SDK holds no reference to this activity
    // instance.
    UdeskSDKManager.getInstance().setNewMessage(MainActivity::postNewMessageEvent);
  }

  private static void postNewMessageEvent(MsgNotice notice) {
    // Each non-null notice posts a fresh, empty NewMessageEvent; null notices are dropped.
    if (notice != null) {
      EventBus.getDefault().post(new NewMessageEvent());
    }
  }

  /**
   * 初始化Tab
   */
  private void initTabs() {
    // Setup must come before addTab; fragments for the tabs are placed into fl_fragment_container.
    mTabHost.setup(this, getSupportFragmentManager(), R.id.fl_fragment_container);
    // The listener is set before the tabs are added, so any change event fired while adding them
    // already reaches onTabChanged.
    mTabHost.setOnTabChangedListener(this);

    LayoutInflater inflater = LayoutInflater.from(this);

    // Trade layout, in index order: home 0, find 1, quotation 2, trade 3, mine 4. The logout
    // handler's index 3 check and the last-child lookups for the mine badge both rely on this
    // order.
    if (ConfigManager.getInstance().isShowTrade()) {
      addTab(inflater, HOME_TAB_TAG, HomeFragment.class,
          ContextCompat.getDrawable(this, R.drawable.selector_tab_home), R.string.tab_home,
          false);
      addTab(inflater, FOLLOW_ORDER_TAB_TAG, FindFragment.class,
          ContextCompat.getDrawable(this, R.drawable.selector_tab_find), R.string.tab_find,
          false);
      addTab(inflater, QUOTATION_TAB_TAG, QuotationSubFragment.class,
          ContextCompat.getDrawable(this, R.drawable.selector_tab_quotation), R.string.tab_quotation,
          false);
      addTab(inflater, TRANSACTION_TAB_TAG, TradeFragment.class,
          ContextCompat.getDrawable(this, R.drawable.selector_tab_trade), R.string.tab_trade,
          false);
      addTab(inflater, MINE_TAB_TAG, MineFragment.class,
          ContextCompat.getDrawable(this, R.drawable.selector_tab_mine), R.string.tab_mine,
          false);

      // Dividers between tab views are removed only in the five-tab layout.
      mTabHost.getTabWidget().setDividerDrawable(null);
    } else {
      // Non-trade layout: home 0, valuation 1, mine 2. No trade or quotation tab exists, so
      // intents naming those tags find no tab or fragment.
      addTab(inflater, HOME_TAB_TAG, HomeFragment.class,
          ContextCompat.getDrawable(this, R.drawable.selector_tab_home), R.string.tab_home,
          false);
      addTab(inflater, VALUATION_TAB_TAG, ValuationFragment.class,
          ContextCompat.getDrawable(this, R.drawable.selector_tab_quotation), R.string.tab_valuation,
          false);
      addTab(inflater, MINE_TAB_TAG, MineFragment.class,
          ContextCompat.getDrawable(this, R.drawable.selector_tab_mine), R.string.tab_mine,
          false);
    }
  }

  /**
   * 添加Tab页
   */
  private void addTab(LayoutInflater inflater, String tag, Class fragmentClass,
      Drawable iconDrawable, int textResId, boolean hasUnread) {
    // Inflated with attachToRoot false because the tab host attaches the view itself when it is
    // used as the indicator.
    View tabView = inflater.inflate(R.layout.tab_view, mTabHost.getTabWidget(), false);

    ((ImageView) tabView.findViewById(R.id.iv_tab))
        .setImageDrawable(iconDrawable);
    ((TextView) tabView.findViewById(R.id.tv_tab))
        .setText(textResId);

    // Each tab is registered with a null arguments bundle, so its fragment is created without
    // arguments.
    mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(tabView), fragmentClass, null);
  }

  // ==================== 数据初始化 ====================

  /**
   * 启动时根据交易开关加载数据或隐藏广告图
   */
  private void handleLoggedInStartup() {
    // With trading shown, home refresh and the invite check run only for users whose new-user flow
    // is completed, while banners load for everyone.
    if (ConfigManager.getInstance().isShowTrade()) {
      if (UserManager.getInstance().isNewUserCompleted()) {
        mPresenter.refreshHome();

        // The invite state is requested only while the feature is enabled and
        // invite_code_show_once is still false; its answer comes back through showInviteState.
        boolean inviteShownOnce = SpUtils.getBoolean("invite_code_show_once");
        if (InviteUtils.isInviteFeatureEnabled() && !inviteShownOnce) {
          mPresenter.loadInviteState();
        }
      }
      mPresenter.loadAdvertBanners();
    } else {
      // With trading hidden no popup is shown; before the stub has been inflated this call does
      // nothing.
      hidePopupImage();
    }
  }

  /**
   * 检查版本更新
   */
  private void checkVersionUpdate() {
    VersionChecker checker = new VersionChecker();
    // The callback refers to checker itself so it can show that checker's update dialog; when no
    // update is found nothing happens.
    checker.setCallback(new VersionChecker.VersionCallback() {
      @Override
      public void onUpdateAvailable(VersionBean versionBean) {
        checker.showUpdateDialog(MainActivity.this, versionBean);
      }

      @Override
      public void onNoUpdate() {
      }
    });
    // Starts the check; the outcome arrives later through the callback above.
    checker.check();
  }

  // ==================== Popup 弹窗管理 ====================

  /**
   * 确保Popup View已初始化（懒加载）
   */
  private void ensurePopupInflated() {
    // Guards the one-time ViewStub.inflate, because a stub cannot be inflated twice.
    if (popupImage != null) {
      return;
    }
    // The inflated layout must contain iv_popup and iv_popup_close; both listeners are attached
    // just once, here.
    View popupView = mUserGiftPopupStub.inflate();
    popupImage = popupView.findViewById(R.id.iv_popup);
    popupCloseButton = popupView.findViewById(R.id.iv_popup_close);

    popupCloseButton.setOnClickListener(this::onPopupCloseClick);
    popupImage.setOnClickListener(this::onPopupClick);
  }

  /**
   * 显示广告图
   */
  private void showPopupImage() {
    // Does nothing without popup data or after the user closed it; in those cases the stub is
    // never inflated.
    if (popupBean == null || popupClosedByUser) {
      return;
    }
    ensurePopupInflated();
    // Glide loads the icon asynchronously into the image view, scaled to fit inside it.
    Glide.with(this)
        .load(popupBean.getIcon())
        .centerInside()
        .into(popupImage);
    // The image and close button are shown and hidden together everywhere in this class.
    popupImage.setVisibility(View.VISIBLE);
    popupCloseButton.setVisibility(View.VISIBLE);
  }

  /**
   * 隐藏广告图
   */
  private void hidePopupImage() {
    // Before inflation there is nothing to hide, and the stub's own view stays out of the layout.
    if (popupImage == null) {
      return;
    }
    popupImage.setVisibility(View.GONE);
    popupCloseButton.setVisibility(View.GONE);
  }

  private void onPopupCloseClick(View view) {
    // The flag is set before hiding so that later showPopup calls also return early.
    popupClosedByUser = true;
    hidePopupImage();
  }

  private void onPopupClick(View view) {
    // A tap with no URL does nothing. The popup stays visible after a tap; only the close button
    // hides it.
    if (popupBean != null && !TextUtils.isEmpty(popupBean.getUrl())) {
      JumpManager.openDeepLink(popupBean.getUrl());
      EventTracker.trackEvent(this, "home_pop_activity_click");
    }
  }

  // ==================== Intent 处理 ====================

  @Override
  public void onNewIntent(Intent intent) {
    // Calls the framework first, then reapplies routing for the new intent just as initData does
    // for the first one.
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  /**
   * 处理Intent跳转参数：外部URL、切换Tab、行情页商品跳转、持仓数据跳转
   */
  private void handleIntent(Intent intent) {
    // A null intent is ignored; every extra read below may be missing, and missing extras are
    // simply skipped.
    if (intent == null) {
      return;
    }

    // 1. 处理外部URL跳转
    String url = intent.getStringExtra("url");
    // The URL is opened independently of the tab extras, so one intent can both open a link and
    // switch tabs.
    if (url != null) {
      JumpManager.openDeepLink(url);
    }

    // 2. 处理Tab切换
    selectedTab = intent.getStringExtra(TAB_EXTRA_KEY);

    // 3. 处理行情页跳转参数
    String commodityId = intent.getStringExtra(COMMODITY_KEY);
    String direct = intent.getStringExtra(DIRECT_KEY);

    // 4. 处理持仓页面数据
    HoldPositionBean holdPositionBean = (HoldPositionBean) intent.getSerializableExtra(
        OPEN_ORDER_DATA_KEY);

    // Without a tab extra nothing else in the intent is used, even if commodity or position data
    // was sent.
    if (selectedTab != null) {
      // 设置当前Tab
      mTabHost.setCurrentTabByTag(selectedTab);

      // 场景1: 持仓跳转（需要同时满足：有持仓数据 + 目标是行情页）
      if (holdPositionBean != null && QUOTATION_TAB_TAG.equals(selectedTab)) {
        // The fragment may not exist yet right after setCurrentTabByTag, in which case the call is
        // retried once after 50 ms.
        QuotationSubFragment fragment = (QuotationSubFragment) getSupportFragmentManager()
            .findFragmentByTag(selectedTab);

        if (fragment != null) {
          // Fragment已存在，直接调用
          fragment.onHoldPositionClick(holdPositionBean);
        } else {
          // Fragment未初始化，延迟执行
          new Handler().postDelayed(() -> forwardOpenOrderToQuotation(holdPositionBean), 50);
        }
      }

      // 场景2: 普通行情跳转（需要同时满足：有commodityId + 目标是行情页）
      if (commodityId != null && QUOTATION_TAB_TAG.equals(selectedTab)) {
        QuotationSubFragment fragment = (QuotationSubFragment) getSupportFragmentManager()
            .findFragmentByTag(selectedTab);

        if (fragment != null) {
          // Fragment已存在，直接调用
          fragment.navigateToTrade(commodityId, direct);
        } else {
          // Fragment未初始化，延迟执行
          new Handler().postDelayed(() -> forwardCommodityToQuotation(commodityId, direct), 50);
        }
      }
    }
  }

  /**
   * 跳转到指定Tab（静态方法）
   */
  public static void openTab(String tabTag) {
    // Every helper routes to this activity's own path, so their extras come back in through
    // handleIntent.
    ARouter.getInstance().build("/app/main")
        .withString(TAB_EXTRA_KEY, tabTag)
        .navigation();
  }

  /**
   * 跳转到指定Tab并传递订单数据
   */
  public static void openTabWithOrder(String tabTag, HoldPositionBean holdPosition) {
    // The position object must be Serializable to travel as an extra; handleIntent uses it only
    // when the tag is QUOTATION_TAB_TAG.
    ARouter.getInstance().build("/app/main")
        .withString(TAB_EXTRA_KEY, tabTag)
        .withSerializable(OPEN_ORDER_DATA_KEY, holdPosition)
        .navigation();
  }

  /**
   * 打开外部URL
   */
  public static void openUrl(String url) {
    // Only the url extra is set, so handleIntent opens the link and does not change the tab.
    ARouter.getInstance().build("/app/main")
        .withString("url", url)
        .navigation();
  }

  /**
   * 跳转到行情页并打开指定商品交易
   */
  public static void openQuotationTab(String tabTag, String commodityId, String direct) {
    // The direction value is passed as given; handleIntent uses it only when the tag is
    // QUOTATION_TAB_TAG.
    ARouter.getInstance().build("/app/main")
        .withString(TAB_EXTRA_KEY, tabTag)
        .withString(COMMODITY_KEY, commodityId)
        .withString(DIRECT_KEY, direct)
        .navigation();
  }

  /**
   * 获取Android ID
   */
  public String getAndroidId() {
    // The system can return null, which is turned into "" so callers check only for empty.
    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    return androidId == null ? "" : androidId;
  }

  // ==================== 事件处理 ====================

  /**
   * 请求读取手机状态权限
   */
  @SuppressLint("MissingPermission")
  private void requestReadPhoneState(final boolean isCheckOtherFlag) {
    // On Android 10 and above this does nothing: no request is made and no result callback
    // arrives.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      new RxPermissions(this)
          .request(Manifest.permission.READ_PHONE_STATE)
          .subscribe(granted -> onPhonePermissionResult(isCheckOtherFlag, granted));
    }
  }

  /**
   * 电话权限回调
   */
  private void onPhonePermissionResult(final boolean isCheckOtherFlag, Boolean granted)
      throws Exception {
    if (granted) {
      // getDeviceId is called only below Android 10 and only after the grant.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        @SuppressLint("MissingPermission")
        String deviceId = tm.getDeviceId();
        // A real IMEI replaces whatever was stored, including an earlier "ac" fallback, and is
        // always re-reported.
        if (!TextUtils.isEmpty(deviceId)) {
          NetWorkManager.cachedParamsJson = null;
          SpUtils.putString("imei", deviceId);
          mPresenter.reportDeviceInfo();
        } else {
          // No IMEI came back: the random fallback is used only if nothing is stored yet.
          if (TextUtils.isEmpty(SpUtils.getString("imei", ""))) {
            NetWorkManager.cachedParamsJson = null;
            SpUtils.putString("imei", "ac" + DeviceIdUtils.createRandomId());
            mPresenter.reportDeviceInfo();
          }
        }
      }
    } else {
      // The denial is remembered so that onGetOaid stops showing the explanation and asking again
      // on later launches.
      SpUtils.putBoolean("is_show_permission_set", true);
      if (TextUtils.isEmpty(SpUtils.getString("imei", ""))) {
        NetWorkManager.cachedParamsJson = null;
        SpUtils.putString("imei", "ac" + DeviceIdUtils.createRandomId());
        mPresenter.reportDeviceInfo();
      }
    }
    // Runs on every result, granted or denied, to dismiss the explanation that onGetOaid may have
    // shown.
    InformPermissionDialog.close();
  }

  // ==================== MainContract.View 实现 ====================

  @Override
  public void showPopup(PopupBean popup) {
    // Presenter callbacks may arrive after the activity is finishing; they are ignored then.
    if (!isActivityAlive()) {
      return;
    }
    // Stored before the visibility decision, so a null popup also clears the data onPopupClick
    // would use.
    popupBean = popup;
    if (popup != null && ConfigManager.getInstance().isShowTrade()) {
      showPopupImage();
    } else {
      hidePopupImage();
    }
  }

  @Override
  public void showBanners(List<BannerBean> dataList) {
    // Dialogs are skipped once state is saved or the activity is going away.
    if (!canShowDialogs()) {
      return;
    }

    if (!ConfigManager.getInstance().isShowTrade()) {
      return;
    }

    // Shows at most one dialog per call: the first banner whose main photo has no stored date, or
    // a stored date on another day. Example: a photo stored yesterday is shown, while one stored
    // earlier today is skipped for the next banner.
    for (int i = 0; i < dataList.size(); i++) {
      BannerBean bannerInfoBean = dataList.get(i);
      if (bannerInfoBean == null || bannerInfoBean.getMainPhoto() == null) {
        continue;
      }
      // The photo string itself is the SpUtils key; this method reads the date but does not write
      // it.
      long bannerShowDate = SpUtils.getLong(bannerInfoBean.getMainPhoto(), 0L);
      if (bannerShowDate == 0 || !DateUtils
          .isSameDay(System.currentTimeMillis(), bannerShowDate)) {
        PopupAdvertDialog.showDialog(bannerInfoBean, getSupportFragmentManager());
        return;
      }
    }
  }

  @Override
  public void showInviteState(InviteStateBean bean) {
    if (!isActivityAlive()) {
      return;
    }

    // The dialog needs three facts together: no invite yet, a user record, and an account younger
    // than 72 hours.
    boolean hasInvited = InviteUtils.hasInvited(bean);
    UserBean userBean = UserManager.getInstance().getUserInfo();

    if (userBean == null) {
      return;
    }

    long createTime = userBean.getCreateTime();
    // 72 * 60 * 60 * 1000 = 259,200,000 ms; the L suffix keeps the product a long.
    boolean isNewAccount = (System.currentTimeMillis() - createTime) < 72 * 60 * 60 * 1000L;
    // True when isFirstPay() returns false; the invite dialog needs this in addition to the other
    // two checks.
    boolean hasFirstPaid = !userBean.isFirstPay();

    if (!hasInvited && isNewAccount && hasFirstPaid) {
      InviteCodeDialog.show(this);
    }
  }

  @Override
  public void showHomeAlert(HomeAlertBean bean) {
    // Same guard as showBanners, because every branch below shows a dialog.
    if (!canShowDialogs()) {
      return;
    }

    // The payload is written back to JSON and parsed again into the concrete type each alert kind
    // expects.
    Gson gson = new Gson();
    String json = gson.toJson(bean.getData());

    // Gson writes null data as the text null, which is not empty, so the null checks after each
    // fromJson are what catch a missing payload.
    if (TextUtils.isEmpty(json)) {
      return;
    }

    // Alert kinds not listed here are ignored. The three PopTypeBean kinds pass the type's
    // description as the dialog label.
    switch (bean.getType()) {
      case LOSS_BOX:
        PopTypeBean lossBox = gson.fromJson(json, new TypeToken<PopTypeBean>() {
        }.getType());
        if (lossBox != null) {
          LossBoxDialog.show(lossBox, bean.getType().getDesc(), getSupportFragmentManager());
        }
        break;

      case NEW_COUPON_LOSS:
        PopTypeBean couponLoss = gson.fromJson(json, new TypeToken<PopTypeBean>() {
        }.getType());
        if (couponLoss != null) {
          NewUserCouponLossDialog.show(couponLoss, bean.getType().getDesc(),
              getSupportFragmentManager());
        }
        break;

      case NEW_COUPON_GAIN:
        PopTypeBean couponGain = gson.fromJson(json, new TypeToken<PopTypeBean>() {
        }.getType());
        if (couponGain != null) {
          NewUserCouponGainDialog.show(couponGain, bean.getType().getDesc(),
              getSupportFragmentManager());
        }
        break;

      // Only the first coupon is shown, and only while trading is shown; an empty list shows
      // nothing.
      case COUPON_NEW_USER:
        List<CouponBean> coupons = gson.fromJson(
            json, new TypeToken<List<CouponBean>>() {
            }.getType());
        if (coupons != null && coupons.size() > 0 && ConfigManager.getInstance().isShowTrade()) {
          NewUserCouponDialog.show(coupons.get(0), getSupportFragmentManager());
        }
        break;

      // Same first-item rule as above, but uses the not-activated variant of the coupon dialog.
      case NEW_COUPON_NOT_ACTIVE:
        List<CouponBean> notActiveCoupons = gson.fromJson(
            json, new TypeToken<List<CouponBean>>() {
            }.getType());
        if (notActiveCoupons != null && notActiveCoupons.size() > 0
            && ConfigManager.getInstance().isShowTrade()) {
          NewUserCouponDialog.showNotActive(notActiveCoupons.get(0), getSupportFragmentManager());
        }
        break;
    }
  }

  @Override
  public void showUnreadBadge() {
    // 我的页则不显示未读提示
    String currentTabTag = mTabHost.getCurrentTabTag();
    // The badge is not set while the mine tab is already open, because onTabChanged clears it when
    // that tab is selected.
    if (currentTabTag.equalsIgnoreCase(MainActivity.MINE_TAB_TAG)) {
      return;
    }
    if (ConfigManager.getInstance().isShowTrade()) {
      // The last tab is MINE_TAB_TAG, also after a logout removed the trade tab; the
      // isShowTrade guard keeps this lookup away from the three-tab layout.
      View tabRoot = mTabHost.getTabWidget().getChildAt(mTabHost.getTabWidget().getTabCount() - 1);
      // The tab view from R.layout.tab_view must contain iv_unread; addTab leaves it at its layout
      // default.
      ImageView iv_unread = tabRoot.findViewById(R.id.iv_unread);
      iv_unread.setVisibility(View.VISIBLE);
      // The flag tells onTabChanged to clear the badge the next time the mine tab is selected.
      mineHasUnread = true;
    }
  }

  @Override
  public void showLoading() {
    // Uses the interface's default behaviour rather than the base activity's.
    MainContract.View.super.showLoading();
  }

  @Override
  public void hideLoading() {
    // Uses the base activity's version, unlike showLoading above.
    super.hideLoading();
  }

  @Override
  public void showMessage(@NonNull String message) {
    // 未处理
  }

  @Override
  public void launchActivity(Intent intent) {
    MainContract.View.super.launchActivity(intent);
  }

  @Override
  public void killMyself() {
    MainContract.View.super.killMyself();
  }

  // ==================== EventBus 事件处理 ====================

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginStatusChangeEvent(UserInfoEvent event) {
    // Any user-info change refreshes home, without the trade or new-user checks that startup uses.
    mPresenter.refreshHome();
  }

  /**
   * 登录退出事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginStatusChangeEvent(LoginStatusEvent event) {
    // Banners reload on both login and logout.
    mPresenter.loadAdvertBanners();
    if (ConfigManager.getInstance().isShowTrade() && event.isLogin()) {
      mPresenter.refreshHome();
    }

    if (event.isLogin()) {
      // After login, config and user info are reloaded.
      ConfigManager.getInstance().loadConfig();
      UserManager.getInstance().refreshUserInfo();
    } else {
      // Index 3 is the trade tab added by initTabs.
      if (mTabHost.getCurrentTab() == 3) {
        // Moves the user off the trade tab before it is removed, so the current tab never points
        // at a removed one.
        mTabHost.setCurrentTab(0);
      }
      Fragment transactionFrag = getSupportFragmentManager()
          .findFragmentByTag(MainActivity.TRANSACTION_TAB_TAG);
      if (transactionFrag != null) {
        // commitAllowingStateLoss lets the removal go through even if the event arrives after
        // state was saved.
        getSupportFragmentManager().beginTransaction().remove(transactionFrag).commitAllowingStateLoss();
      }
      // Removes the tab by tag; in the three-tab layout no tab has this tag.
      mTabHost.removeTab(MainActivity.TRANSACTION_TAB_TAG);
    }
  }

  /**
   * MQTT消息事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMqttMessageEvent(MqttMessageEvent event) {
    Gson gson = new Gson();
    String json = event.getMessage();

    // First parse only reads the type; each case below parses the same JSON again with its own
    // TypeToken, so data gets the matching class.
    MqttMessageBean messageBean = gson.fromJson(json, MqttMessageBean.class);
    if (messageBean == null) {
      return;
    }

    // Unknown types fall through with no effect.
    switch (messageBean.getType()) {
      case "TASK_CENTER":
        // The task-center push only sets the mine tab's unread badge.
        showUnreadBadge();
        break;

      case "NEW_USER_COUPON":
        MqttMessageBean<CouponBean> couponBean = gson.fromJson(json,
            new TypeToken<MqttMessageBean<CouponBean>>() {
            }.getType());
        // As in showHomeAlert, the coupon dialog appears only while trading is shown; the other
        // dialogs here have no trade check.
        if (couponBean != null && couponBean.getData() != null
            && ConfigManager.getInstance().isShowTrade()) {
          NewUserCouponDialog.show(couponBean.getData(), getSupportFragmentManager());
        }
        break;

      case "NEW_COUPON_LOSS":
        MqttMessageBean<PopTypeBean> couponLossBean = gson.fromJson(json,
            new TypeToken<MqttMessageBean<PopTypeBean>>() {
            }.getType());
        if (couponLossBean != null && couponLossBean.getData() != null) {
          // The message type string is passed as the dialog's label, where showHomeAlert passes
          // the enum description.
          NewUserCouponLossDialog.show(couponLossBean.getData(),
              couponLossBean.getType(), getSupportFragmentManager());
        }
        break;

      case "NEW_COUPON_GAIN":
        MqttMessageBean<PopTypeBean> couponGainBean = gson.fromJson(json,
            new TypeToken<MqttMessageBean<PopTypeBean>>() {
            }.getType());
        if (couponGainBean != null && couponGainBean.getData() != null) {
          NewUserCouponGainDialog.show(couponGainBean.getData(),
              couponGainBean.getType(), getSupportFragmentManager());
        }
        break;

      case "LOSS_BOX":
        MqttMessageBean<PopTypeBean> lossBoxBean = gson.fromJson(json,
            new TypeToken<MqttMessageBean<PopTypeBean>>() {
            }.getType());
        if (lossBoxBean != null && lossBoxBean.getData() != null) {
          LossBoxDialog.show(lossBoxBean.getData(), lossBoxBean.getType(),
              getSupportFragmentManager());
        }
        break;

      case "LEVEL_UP":
        MqttMessageBean<UserLevelBean> levelUpBean = gson.fromJson(json,
            new TypeToken<MqttMessageBean<UserLevelBean>>() {
            }.getType());
        if (levelUpBean != null && levelUpBean.getData() != null) {
          LevelUpDialog.show(levelUpBean.getData(), getSupportFragmentManager());
        }
        break;

      case "ACT_MSG":
        MqttMessageBean<ActMsgBean> msgBean = gson.fromJson(json,
            new TypeToken<MqttMessageBean<ActMsgBean>>() {
            }.getType());
        if (msgBean != null && msgBean.getData() != null) {
          ActMsgBean actMsgBean = msgBean.getData();
          // The title and content come from the push; the confirm button text is go_and_see and
          // the cancel button text is cancel.
          ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance(actMsgBean.getTitle(),
              actMsgBean.getContent(), getString(R.string.go_and_see),
              getString(R.string.cancel));
          dialog.setConfirmListener(new ConfirmCancelDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
              // Confirm opens the pushed link; cancel does nothing.
              JumpManager.openDeepLink(actMsgBean.getLink());
            }

            @Override
            public void onCancel() {
            }
          });
          dialog.show(getSupportFragmentManager(), "ConfirmCancelDialog");
        }
        break;

      case "QUOTATION_CHANGE":
        MqttMessageBean<QuotationChangeBean> changeBean = gson.fromJson(json,
            new TypeToken<MqttMessageBean<QuotationChangeBean>>() {
            }.getType());
        if (changeBean != null && changeBean.getData() != null) {
          QuotationChangeBean changeData = changeBean.getData();
          // The duration is an explicit 10,000 ms rather than a preset length.
          Snackbar snackbar = Snackbar.make(mCoordinatorLayout, changeData.getContent(),
              10000);
          // The action goes through a static helper that receives only the push data and the
          // clicked view.
          snackbar.setAction("去订购", view ->
              MainActivity.onQuotationChangeSnackbarClick(changeData, view));
          snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.color_FFCB2D));
          View snackBarLayout = snackbar.getView();
          // Padding is cleared so the custom background drawable fills the whole bar.
          snackBarLayout.setPadding(0, 0, 0, 0);
          snackBarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_snackbar_bg));

          // snackbar_action and snackbar_text are the Material library's own ids inside the
          // Snackbar layout.
          Button positiveButton = snackBarLayout.findViewById(R.id.snackbar_action);
          positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

          TextView text = snackBarLayout.findViewById(R.id.snackbar_text);

          Drawable drawable = ContextCompat.getDrawable(this, R.drawable.snackbar_icon);
          // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
          // minimum size first, or the icon would not show.
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          text.setCompoundDrawables(drawable, null, null, null);
          text.setGravity(Gravity.CENTER);
          text.setCompoundDrawablePadding(DensityUtil.dp2px(8));
          text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
          // The message is kept to one line next to the icon.
          text.setSingleLine();
          snackbar.show();
        }
        break;

      case "FIRST_RECHARGE_POINT":
        MqttMessageBean<String> rechargeBean = gson.fromJson(json,
            new TypeToken<MqttMessageBean<String>>() {
            }.getType());
        if (rechargeBean != null && rechargeBean.getData() != null) {
          // The data here is a plain string handed straight to the dialog.
          FirstRechargeCompleteDialog.show(rechargeBean.getData(), getSupportFragmentManager());
        }
        break;
    }
  }

  /**
   * 行情波动点击事件
   */
  private static void onQuotationChangeSnackbarClick(QuotationChangeBean bean, View view) {
    // Routes back to this activity with quotation tag, commodity and direction extras;
    // handleIntent then forwards them to the quotation fragment.
    openQuotationTab(QUOTATION_TAB_TAG, bean.getCommodityId(), bean.getChangeDirect());
    // Logs the click with the push title as the element value.
    ActionAnalytics.trackElementClick("波动", "wave_id", bean.getTitle());
  }

  // ==================== Tab切换事件 ====================

  @Override
  public void onTabChanged(String tabId) {
    // Tags not listed here still reach the two tracking calls at the end.
    switch (tabId) {
      case HOME_TAB_TAG:
        // 触发首页刷新
        if (ConfigManager.getInstance().isShowTrade()
            && UserManager.getInstance().isNewUserCompleted()
            && this.homeTabVisited) {
          // Only repeat visits refresh: the first home selection only sets homeTabVisited, since
          // startup has already loaded home data.
          presenter.refreshHome();
        } else {
          // Also reached when trading is hidden or the new-user flow is incomplete, so those
          // visits never refresh.
          this.homeTabVisited = true;
        }
        if (ConfigManager.getInstance().isShowTrade()
            && !UserManager.getInstance().isNewUserCompleted() && canShowDialogs()) {
          // Users who have not completed the new-user flow get the coupon dialog, with no coupon,
          // on each home selection.
          NewUserCouponDialog.show(null, getSupportFragmentManager());
        }
        // The fragment's onResume is called directly so its resume work reruns on tab switches,
        // which the activity lifecycle alone would not trigger.
        Fragment homeFrag = getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_TAB_TAG);
        if (homeFrag instanceof HomeFragment) {
          ((HomeFragment) homeFrag).onResume();
        }
        ActionAnalytics.onPageView("首页");
        break;

      case MINE_TAB_TAG:
        // 清除未读标记
        if (mineHasUnread) {
          // Same last-child lookup as showUnreadBadge; the flag is true only after a badge was
          // set, so the badge view exists here.
          View tabRoot = mTabHost.getTabWidget().getChildAt(mTabHost.getTabWidget().getTabCount() - 1);
          ImageView iv_unread = tabRoot.findViewById(R.id.iv_unread);
          iv_unread.setVisibility(View.GONE);
          mineHasUnread = false;
        }
        Fragment mineFrag = getSupportFragmentManager().findFragmentByTag(MINE_TAB_TAG);
        if (mineFrag instanceof MineFragment) {
          MineFragment mine = (MineFragment) mineFrag;
          // Scrolls the mine page to the top on each selection, then reruns its resume work.
          mine.scrollToTop();
          mine.onResume();
        }
        ActionAnalytics.onPageView("个人页");
        break;

      case FOLLOW_ORDER_TAB_TAG:
        // 显示跟单提示弹窗
        if (!SpUtils.getBoolean("is_show_follow_cattle_tips")
            && canShowDialogs()) {
          // Shown only while is_show_follow_cattle_tips is false and dialogs can be shown; this
          // method does not set that flag.
          FollowCattleTipsDialog.show(getSupportFragmentManager());
        }
        Fragment findFrag = getSupportFragmentManager().findFragmentByTag(FOLLOW_ORDER_TAB_TAG);
        if (findFrag instanceof FindFragment) {
          ((FindFragment) findFrag).onResume();
        }
        ActionAnalytics.onPageView("发现页");
        break;

      case QUOTATION_TAB_TAG:
        ActionAnalytics.onPageView("行情页");
        break;

      case TRANSACTION_TAB_TAG:
        Fragment tradeFrag = getSupportFragmentManager().findFragmentByTag(TRANSACTION_TAB_TAG);
        if (tradeFrag instanceof TradeFragment) {
          ((TradeFragment) tradeFrag).onResume();
        }
        ActionAnalytics.onPageView("订单页");
        break;
    }

    // Tracking runs for every tab change, with the tag as the value.
    EventTracker.trackEvent(this, "index_tab_click", "tabId", tabId);
    ActionManager.getInstance().reportActionValue("rr_tab_count_click", tabId, true);
  }

  // ==================== 生命周期管理 ====================

  @Override
  public void onDestroy() {
    // The framework teardown runs first, then the OAID call is made with a null listener.
    super.onDestroy();
    UMConfigure.getOaid(getApplicationContext(), null);
  }

  /**
   * 双击返回键退出
   */
  @Override
  public void onBackPressed() {
    long now = System.currentTimeMillis();
    // Example: presses at 10,000 ms and 11,500 ms differ by 1,500 ≤ 2,000, so the second press
    // exits. A press at 12,600 after one at 10,000 only shows the toast again.
    boolean isDoubleClick = (now - lastBackPressTime) <= EXIT_INTERVAL_MS;
    // Updated on every press, so each toast restarts the 2-second window.
    lastBackPressTime = System.currentTimeMillis();

    if (isDoubleClick) {
      super.onBackPressed();
    } else {
      ToastUtil.showToast(getString(R.string.press_again_to_exit));
    }
  }

  // ==================== 工具方法 ====================

  /**
   * 检查Activity是否可以显示Dialog
   */
  private boolean canShowDialogs() {
    // DialogFragment transactions after onSaveInstanceState throw, so isStateSaved blocks dialogs
    // until the activity is back in the foreground.
    return isActivityAlive() && !getSupportFragmentManager().isStateSaved();
  }

  /**
   * 检查Activity是否存活
   */
  private boolean isActivityAlive() {
    // A finishing or destroyed activity must not touch views or the fragment manager.
    return !isFinishing() && !isDestroyed();
  }

  /**
   * 延迟转发持仓数据到行情页
   */
  private void forwardOpenOrderToQuotation(HoldPositionBean holdPositionBean) {
    // Looks the fragment up by selectedTab when the delay ends; if it is still absent, the data is
    // dropped.
    QuotationSubFragment fragment = (QuotationSubFragment) getSupportFragmentManager().findFragmentByTag(
        selectedTab);
    if (fragment != null) {
      fragment.onHoldPositionClick(holdPositionBean);
    }
  }

  /**
   * 延迟转发商品信息到行情页
   */
  private void forwardCommodityToQuotation(String commodityId, String direct) {
    // Same delayed lookup as above, for a commodity jump.
    QuotationSubFragment fragment = (QuotationSubFragment) getSupportFragmentManager().findFragmentByTag(
        selectedTab);
    if (fragment != null) {
      fragment.navigateToTrade(commodityId, direct);
    }
  }

  /**
   * 重试手机权限请求
   */
  private void retryPhonePermission() {
    // False is passed for the flag that is handed on to onPhonePermissionResult.
    requestReadPhoneState(false);
  }
}
