package com.smart.dntz.manager;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ListResultBean;
import cn.smart.base.net.bean.ResultBean;
import cn.smart.quotation.QuotationManager;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;
import com.smart.dntz.bean.HoldPositionBean;

import app.api.ApiService;

import event.HoldPositionChangeEvent;
import event.LoginStatusEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 持仓。Keeps the logged-in user's open positions (trade/hold/list) and posts
 * {@link HoldPositionChangeEvent} when they are reloaded and whenever a pushed price moves a held
 * commodity.
 */
public class HoldPositionManager {
    private static volatile HoldPositionManager instance;

    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler errorHandler;
    private final QuotationManager.PriceListener priceListener = this::onPricesPushed;

    private volatile List<HoldPositionBean> holdPositions = Collections.emptyList();
    /** commodity id -> the last pushed price. */
    private final Map<String, BigDecimal> latestPrices = new ConcurrentHashMap<>();

    private HoldPositionManager() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
        repositoryManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
        EventBus.getDefault().register(this);
    }

    public static HoldPositionManager getInstance() {
        if (instance == null) {
            synchronized (HoldPositionManager.class) {
                if (instance == null) {
                    instance = new HoldPositionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called at start (App.initManagers): follows the quotation push and loads the positions.
     */
    public void init() {
        QuotationManager.getInstance().addPriceListener(priceListener);
        loadHoldPositions();
    }

    /**
     * The positions of the last load; empty when logged out.
     */
    public List<HoldPositionBean> getHoldPositions() {
        return holdPositions;
    }

    /**
     * Replaces the positions with a fresh load (the trade tab's own) and posts HoldPositionChangeEvent.
     */
    public void setHoldPositions(List<HoldPositionBean> list) {
        holdPositions = list == null ? Collections.emptyList() : new ArrayList<>(list);
        EventBus.getDefault().post(new HoldPositionChangeEvent());
    }

    /**
     * The last pushed price of a commodity, or null before the first push.
     */
    public BigDecimal getLatestPrice(String commodityId) {
        return commodityId == null ? null : latestPrices.get(commodityId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        loadHoldPositions();
    }

    /**
     * Logged out: clears the positions. Logged in: loads them; the answer replaces them on the main
     * thread. Either way HoldPositionChangeEvent follows.
     */
    private void loadHoldPositions() {
        if (!UserManager.getInstance().isLogin()) {
            holdPositions = Collections.emptyList();
            EventBus.getDefault().post(new HoldPositionChangeEvent());
            return;
        }
        repositoryManager.obtainRetrofitService(ApiService.class).getHoldPositions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<ListResultBean<HoldPositionBean>>>(errorHandler) {
            @Override
            public void onNext(@NonNull ResultBean<ListResultBean<HoldPositionBean>> result) {
                List<HoldPositionBean> list = result.getData() == null ? null : result.getData().getList();
                holdPositions = list == null ? Collections.emptyList() : new ArrayList<>(list);
                EventBus.getDefault().post(new HoldPositionChangeEvent());
            }
        });
    }

    /**
     * A push that prices any held commodity changes the positions' profit: one event per push.
     */
    private void onPricesPushed(List<CommodityPriceBean> prices) {
        for (CommodityPriceBean price : prices) {
            if (price.getCommodityId() != null && price.getLatestPrice() != null) {
                latestPrices.put(price.getCommodityId(), price.getLatestPrice());
            }
        }
        for (CommodityPriceBean price : prices) {
            for (HoldPositionBean position : holdPositions) {
                if (price.getCommodityId() != null && price.getCommodityId().equals(position.getCommodityId())) {
                    EventBus.getDefault().post(new HoldPositionChangeEvent());
                    return;
                }
            }
        }
    }
}
