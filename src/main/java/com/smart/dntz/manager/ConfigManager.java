/*
 * Keeps app-wide switches, stop-profit/stop-loss limits and promotion data in one lazily created
 * instance that the rest of the app reads through getters. The constructor seeds every value from
 * SpUtils storage or built-in defaults, so the getters have a value before any network call.
 * loadConfig then starts four independent requests, each run on an io thread and delivered on the
 * main thread, and writes their results into the shared fields. The showTrade and showLive
 * switches are saved and announced on EventBus only when they change. Server recharge awards and
 * register coupons are laid over fresh defaults one field at a time, and the defaults are used
 * again when data is missing or the request fails.
 */
package com.smart.dntz.manager;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.smart.dntz.App;
import com.smart.dntz.bean.AppConfigBean;
import com.smart.dntz.bean.DefaultPointLimitBean;
import com.smart.dntz.bean.ThreeNewRegisterCouponBean;
import com.smart.dntz.bean.ThreeRechargeAwardsBean;

import app.api.ApiService;

import cn.smart.base.utils.SpUtils;

import com.google.gson.Gson;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import event.NewRegisterCouponEvent;
import event.RechargeAwardsEvent;
import event.ShowLiveEvent;
import event.ShowTradeEvent;
import event.TradeVisibleEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取app的配置文件
 */
public class ConfigManager {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ConfigManager instance;
    /**
     * Static and read by both the constructor and loadConfig: while true, tradeVisible follows
     * showTrade; when false, the constructor starts tradeVisible as true.
     */
    private static boolean firstRun = true;
    /**
     * 是否显示交易
     */
    private boolean showTrade;
    /**
     * 是否显示直播
     */
    private boolean showLive;
    /**
     * 审核版本
     */
    private boolean showExamine;
    /**
     * 是否可见行情
     */
    private boolean tradeVisible;


    /**
     * Kept as strings and saved under key_point_stop_profit and key_point_stop_loss, with defaults
     * "1" and "0.8" when nothing is stored.
     */
    private String pointStopProfit;
    private String pointStopLoss;

    /**
     * Held only in memory, so a new instance starts at "0" until a front-config response supplies
     * a profit_loss_limit value.
     */
    private String cashProfitLowerLimit = "0";
    private String cashLossLowerLimit = "0";

    /**
     * Held only in memory and false until the front-config response sets it.
     */
    private boolean orderAgreementSwitch;

    /**
     * showTrade is read before tradeVisible because tradeVisible is derived from it. Example:
     * firstRun true and a stored show_trade of false give tradeVisible false; the same stored
     * value with firstRun false gives true.
     */
    private ConfigManager() {
        showTrade = SpUtils.getBoolean("show_trade", true);
        showLive = SpUtils.getBoolean("show_live", false);
        showExamine = SpUtils.getBoolean("show_examine", false);
        tradeVisible = !firstRun || showTrade;
        pointStopProfit = SpUtils.getString("key_point_stop_profit", "1");
        pointStopLoss = SpUtils.getString("key_point_stop_loss", "0.8");
        rechargeAwards = getDefaultRechargeAwards();
        newRegisterCoupon = getDefaultNewRegisterCoupon();
        // Needs App.getInstance() to return an initialised application, so getInstance must not be
        // called before the app component exists.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
        repositoryManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
    }


    /**
     * Never null in this class: it starts as the defaults and is later replaced only by a merged
     * result or by fresh defaults.
     */
    private ThreeRechargeAwardsBean rechargeAwards;

    public static boolean isFirstRun() {
        return firstRun;
    }

    /**
     * Copies all four limits from the bean but saves only the two stop limits, so the cash lower
     * limits return to "0" on a new instance. A null bean leaves every value unchanged.
     */
    private void savePointLimit(DefaultPointLimitBean pointLimitBean) {
        if (pointLimitBean != null) {
            pointStopLoss = pointLimitBean.getCouponLossUpLimit();
            pointStopProfit = pointLimitBean.getCouponProfitUpLimit();
            cashProfitLowerLimit = pointLimitBean.getCashProfitLowerLimit();
            cashLossLowerLimit = pointLimitBean.getCashLossLowerLimit();
            SpUtils.putString("key_point_stop_loss", pointStopLoss);
            SpUtils.putString("key_point_stop_profit", pointStopProfit);
        }
    }

    /**
     * Returns early when the value is unchanged, so repeated identical responses neither write
     * storage nor post a ShowLiveEvent.
     */
    private void setShowLive(boolean showLive) {
        if (this.showLive == showLive) {
            return;
        }
        this.showLive = showLive;
        SpUtils.putBoolean("show_live", showLive);
        //通知出来
        EventBus.getDefault().post(new ShowLiveEvent(this.showLive));
    }

    /**
     * Unlike the other two setters, this value is not saved; it only posts a TradeVisibleEvent
     * when it changes.
     */
    private void setTradeVisible(boolean tradeVisible) {
        if (this.tradeVisible == tradeVisible) {
            return;
        }
        this.tradeVisible = tradeVisible;
        EventBus.getDefault().post(new TradeVisibleEvent(tradeVisible));
    }

    /**
     * Same pattern as setShowLive: save and post ShowTradeEvent only on a real change.
     */
    private void setShowTrade(boolean showTrade) {
        if (this.showTrade == showTrade) {
            return;
        }
        this.showTrade = showTrade;
        SpUtils.putBoolean("show_trade", showTrade);
        //通知出来
        EventBus.getDefault().post(new ShowTradeEvent(this.showTrade));
    }

    private IRepositoryManager repositoryManager;
    private RxErrorHandler errorHandler;

    public String getPointStopLoss() {
        return pointStopLoss;
    }

    public String getPointStopProfit() {
        return pointStopProfit;
    }


    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isShowLive() {
        return showLive;
    }

    public boolean isSupported() {
        return true;
    }


    /**
     * The four requests run in parallel and may answer in any order. Listeners learn of results
     * through the posted events, not through this method returning. When the first two requests
     * fail, the previous values stay in place. When the last two fail, the values are reset to the
     * defaults.
     */
    public void loadConfig() {
        //加载是否开启显示交易
        repositoryManager.obtainRetrofitService(ApiService.class).getAppConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<AppConfigBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull ResultBean<AppConfigBean> resultBean) {
                // A response without data is ignored, so showTrade and showLive keep their stored
                // values.
                if (resultBean != null && resultBean.getData() != null) {
                    AppConfigBean config = resultBean.getData();
                    setShowTrade(config.isShowTrade());
                    setShowLive(config.isShowLive());
                    // Only while firstRun is true does the server's showTrade also drive
                    // tradeVisible. Otherwise tradeVisible keeps its current value.
                    if (isFirstRun()) {
                        setTradeVisible(config.isShowTrade());
                    }
                }
            }
        });
        // The server receives the three key names joined by commas, and the response map is read
        // back using the same names.
        String key = "orderAgreementSwitch,showTradeVersion," + "profit_loss_limit";
        repositoryManager.obtainRetrofitService(ApiService.class).getFrontConfig(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<Map<String, String>>>(errorHandler) {
            @Override
            public void onNext(ResultBean<Map<String, String>> resultBean) {
                if (resultBean != null && resultBean.getData() != null) {
                    Gson gson = new Gson();
                    Map<String, String> params = resultBean.getData();
                    // Boolean.parseBoolean gives true only for "true" in any case. A missing key
                    // (null) or any other text turns the switch off.
                    orderAgreementSwitch = Boolean.parseBoolean(params.get("orderAgreementSwitch"));
                    setOrderAgreementSwitch(orderAgreementSwitch);
                    showExamine = Boolean.parseBoolean(params.get("showTradeVersion"));
                    setShowExamine(showExamine);

                    // The profit_loss_limit entry holds JSON text that Gson turns into a
                    // DefaultPointLimitBean. When the key is absent, the current limits are kept.
                    String defPointLimit = params.get("profit_loss_limit");
                    if (null != defPointLimit) {
                        DefaultPointLimitBean defaultPointLimitBean = gson.fromJson(defPointLimit, DefaultPointLimitBean.class);
                        savePointLimit(defaultPointLimitBean);
                    }
                }
            }
        });
        // An event is posted on every path (merged data, no data, error), so listeners always
        // refresh after this request ends.
        repositoryManager.obtainRetrofitService(ApiService.class).getThreeRechargeAwards().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<ThreeRechargeAwardsBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull ResultBean<ThreeRechargeAwardsBean> threeRechargeAwardsBean) {
                if (threeRechargeAwardsBean != null && threeRechargeAwardsBean.getData() != null) {
                    rechargeAwards = mergeDefaultAwards(threeRechargeAwardsBean.getData());
                    EventBus.getDefault().post(new RechargeAwardsEvent());
                } else {
                    rechargeAwards = getDefaultRechargeAwards();
                    EventBus.getDefault().post(new RechargeAwardsEvent());
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                rechargeAwards = getDefaultRechargeAwards();
                EventBus.getDefault().post(new RechargeAwardsEvent());
                // The defaults are restored before the error is passed on, so the error handler
                // runs after rechargeAwards is already usable.
                super.onError(t);
            }
        });

        // Mirrors the recharge-award request: merged data on success, defaults when data is
        // missing or the request fails, and a NewRegisterCouponEvent in each case.
        repositoryManager.obtainRetrofitService(ApiService.class).getThreeNewRegisterCoupon().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<ThreeNewRegisterCouponBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull ResultBean<ThreeNewRegisterCouponBean> newRegisterCouponBean) {
                if (newRegisterCouponBean != null && newRegisterCouponBean.getData() != null) {
                    newRegisterCoupon = mergeDefaultCoupon(newRegisterCouponBean.getData());
                    EventBus.getDefault().post(new NewRegisterCouponEvent());
                } else {
                    newRegisterCoupon = getDefaultNewRegisterCoupon();
                    EventBus.getDefault().post(new NewRegisterCouponEvent());
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                newRegisterCoupon = getDefaultNewRegisterCoupon();
                EventBus.getDefault().post(new NewRegisterCouponEvent());
                super.onError(t);
            }
        });
    }

    /**
     * A later front-config response overwrites whatever is set here.
     */
    public void setOrderAgreementSwitch(boolean orderAgreementSwitch) {
        this.orderAgreementSwitch = orderAgreementSwitch;
    }

    public void setShowExamine(boolean showExamine) {
        this.showExamine = showExamine;
    }

    public boolean isOrderAgreementSwitch() {
        return orderAgreementSwitch;
    }

    public boolean isShowTrade() {
        return showTrade;
    }

    public boolean isTradeVisible() {
        return tradeVisible;
    }

    public String getCashLossLowerLimit() {
        return cashLossLowerLimit;
    }

    public String getCashProfitLowerLimit() {
        return cashProfitLowerLimit;
    }

    public ThreeNewRegisterCouponBean getNewRegisterCoupon() {
        return newRegisterCoupon;
    }

    private ThreeNewRegisterCouponBean newRegisterCoupon;

    /**
     * Only null or zero length counts as empty. A value of spaces, such as "  ", still replaces a
     * default during merging.
     */
    private boolean isEmptyText(String value) {
        return null == value || value.length() == 0;
    }

    /**
     * Each inner array is read as {amount, count} and needs at least two entries. The levels keep
     * the order given.
     */
    private ThreeRechargeAwardsBean.AwardBean createAward(String pay, String gift, int[][] levels) {
        ThreeRechargeAwardsBean.AwardBean bean = new ThreeRechargeAwardsBean.AwardBean();
        bean.setPay(pay);
        bean.setGift(gift);
        List<ThreeRechargeAwardsBean.LevelBean> levelList = new ArrayList<>();
        for (int[] level : levels) {
            ThreeRechargeAwardsBean.LevelBean levelBean = new ThreeRechargeAwardsBean.LevelBean();
            levelBean.setAmt(level[0]);
            levelBean.setCnt(level[1]);
            levelList.add(levelBean);
        }
        bean.setLevels(levelList);
        return bean;
    }

    private ThreeNewRegisterCouponBean.CouponInfo createCouponInfo(String topName, String price) {
        ThreeNewRegisterCouponBean.CouponInfo couponInfo = new ThreeNewRegisterCouponBean.CouponInfo();
        couponInfo.setCouponName(topName);
        couponInfo.setShowAmount(price);
        return couponInfo;
    }

    /**
     * Builds a new bean on every call, so merging can change it without altering earlier copies.
     */
    private ThreeNewRegisterCouponBean getDefaultNewRegisterCoupon() {
        ThreeNewRegisterCouponBean bean = new ThreeNewRegisterCouponBean();
        bean.setFirstCoupon(createCouponInfo("银商品", "120"));
        bean.setSecondCoupon(createCouponInfo("铜商品", "240"));
        bean.setThirdCoupon(createCouponInfo("铂金商品", "288"));
        return bean;
    }

    /**
     * Three tiers with three, four and five {amount, count} levels. Each tier repeats the previous
     * tier's levels and adds one more.
     */
    private ThreeRechargeAwardsBean getDefaultRechargeAwards() {
        ThreeRechargeAwardsBean bean = new ThreeRechargeAwardsBean();
        bean.setFirstAward(createAward("100", "422", new int[][]{{8, 2}, {70, 1}, {168, 2},}));
        bean.setSecondAward(createAward("500", "1142", new int[][]{{8, 2}, {70, 1}, {168, 2}, {240, 3},}));
        bean.setThirdAward(createAward("1998", "1878", new int[][]{{8, 2}, {70, 1}, {168, 2}, {240, 3}, {368, 2},}));
        return bean;
    }


    /**
     * Changes and returns defaultAward itself. Pay and gift are replaced only when non-empty, and
     * levels are replaced as a whole list, not pair by pair. Example: pay "200", gift "" and an
     * empty level list on the first tier give pay "200", gift "422" and the three default levels.
     * A null newAward returns the defaults untouched.
     */
    private ThreeRechargeAwardsBean.AwardBean mergeAward(ThreeRechargeAwardsBean.AwardBean newAward, ThreeRechargeAwardsBean.AwardBean defaultAward) {
        if (newAward != null) {
            if (!isEmptyText(newAward.getPay())) {
                defaultAward.setPay(newAward.getPay());
            }
            if (!isEmptyText(newAward.getGift())) {
                defaultAward.setGift(newAward.getGift());
            }
            if (newAward.getLevels() != null && !newAward.getLevels().isEmpty()) {
                defaultAward.setLevels(newAward.getLevels());
            }
            return defaultAward;
        }
        return defaultAward;
    }


    /**
     * Same rule as mergeAward: the name and amount are each taken from the server only when
     * non-empty, and a null server coupon keeps the default.
     */
    private ThreeNewRegisterCouponBean.CouponInfo mergeCouponInfo(ThreeNewRegisterCouponBean.CouponInfo newCoupon, ThreeNewRegisterCouponBean.CouponInfo defaultCoupon) {
        if (newCoupon != null) {
            if (!isEmptyText(newCoupon.getCouponName())) {
                defaultCoupon.setCouponName(newCoupon.getCouponName());
            }
            if (!isEmptyText(newCoupon.getShowAmount())) {
                defaultCoupon.setShowAmount(newCoupon.getShowAmount());
            }
            return defaultCoupon;
        } else {
            return defaultCoupon;
        }
    }

    /**
     * Starts from fresh defaults, so a null server bean or a missing slot still yields three
     * filled coupons.
     */
    private ThreeNewRegisterCouponBean mergeDefaultCoupon(ThreeNewRegisterCouponBean newCoupons) {
        ThreeNewRegisterCouponBean defaultCoupons = getDefaultNewRegisterCoupon();
        if (newCoupons == null) {
            return defaultCoupons;
        }
        defaultCoupons.setFirstCoupon(mergeCouponInfo(newCoupons.getFirstCoupon(), defaultCoupons.getFirstCoupon()));
        defaultCoupons.setSecondCoupon(mergeCouponInfo(newCoupons.getSecondCoupon(), defaultCoupons.getSecondCoupon()));
        defaultCoupons.setThirdCoupon(mergeCouponInfo(newCoupons.getThirdCoupon(), defaultCoupons.getThirdCoupon()));

        return defaultCoupons;
    }

    /**
     * Each of the three tiers is merged on its own, so the server can override one tier and leave
     * the other two at their defaults.
     */
    private ThreeRechargeAwardsBean mergeDefaultAwards(ThreeRechargeAwardsBean newAwards) {
        ThreeRechargeAwardsBean defaultAwards = getDefaultRechargeAwards();
        if (newAwards == null) {
            return defaultAwards;
        }

        defaultAwards.setFirstAward(mergeAward(newAwards.getFirstAward(), defaultAwards.getFirstAward()));
        defaultAwards.setSecondAward(mergeAward(newAwards.getSecondAward(), defaultAwards.getSecondAward()));
        defaultAwards.setThirdAward(mergeAward(newAwards.getThirdAward(), defaultAwards.getThirdAward()));
        return defaultAwards;
    }

    public ThreeRechargeAwardsBean getRechargeAwards() {
        return rechargeAwards;
    }
}
