/*
 * Caches whether each commodity is in trading time and broadcasts changes. The status map is
 * updated from server responses through updateStatus, which posts MarketStatusChangeEvent only
 * when a status differs from what isInTradeTime reports. checkTradeTime is the user-facing path:
 * it shows loading, fetches the status, then either calls the registered TradeCallback or shows a
 * closed-market dialog. It then updates the cache, hides loading and clears the callback. A caller
 * must call setCallback before checkTradeTime, because the callback is shared and is cleared after
 * each response or error.
 */
package com.smart.dntz.manager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.base.BaseActivity;
import com.smart.dntz.App;
import com.smart.dntz.R;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.MarketStatusBean;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.ui.activity.AgentWebActivity;

import app.api.ApiService;

import cn.smart.base.widget.ConfirmCancelDialog;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import event.MarketStatusChangeEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 用来缓存品种对应的交易状态
 */
public class MarketStatusManager {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * instance.
     */
    private static volatile MarketStatusManager instance;

    /**
     * Holds only ids whose reported status once differed from the assumed one. Reads and writes go
     * through the synchronized getMarketStatus and updateStatus.
     */
    private Map<String, MarketStatusBean> marketStatuses = new HashMap<>();
    /**
     * One shared, one-shot callback. A second checkTradeTime started before the first finishes
     * uses whichever callback is set when its response arrives.
     */
    private TradeCallback callback;

    private IRepositoryManager repositoryManager;
    private RxErrorHandler errorHandler;

    private MarketStatusManager() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
        repositoryManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
    }

    public static MarketStatusManager getInstance() {
        if (instance == null) {
            synchronized (MarketStatusManager.class) {
                if (instance == null) {
                    instance = new MarketStatusManager();
                }
            }
        }
        return instance;
    }


    /**
     * Stores a bean only when it differs from what isInTradeTime reports. An unknown commodity
     * counts as trading. Example: unknown id with inTradeTime=false is stored and an event is
     * posted; with inTradeTime=true nothing is stored or posted.
     */
    private synchronized void updateStatus(MarketStatusBean marketStatusBean) {
        if (isInTradeTime(marketStatusBean.getCommodityId()) != marketStatusBean.isInTradeTime()) {
            marketStatuses.put(marketStatusBean.getCommodityId(), marketStatusBean);
            EventBus.getDefault().post(new MarketStatusChangeEvent(marketStatusBean.getCommodityId(), marketStatusBean.isInTradeTime()));
        }
    }

    /**
     * Returns null for any commodity that has never been stored.
     */
    @Nullable
    public synchronized MarketStatusBean getMarketStatus(String commodityId) {
        return marketStatuses.get(commodityId);
    }

    /**
     * Treats a missing entry as trading, so an unknown commodity id returns true.
     */
    public boolean isInTradeTime(String commodityId) {
        MarketStatusBean marketStatusBean = getMarketStatus(commodityId);
        return marketStatusBean == null || marketStatusBean.isInTradeTime();
    }

    /**
     * 弹窗提示交易时间
     */
    public void checkTradeTime(String commodityId, MarketStatusOption option, Object extra, Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading(R.string.waiting, true);
        }
        repositoryManager.obtainRetrofitService(ApiService.class).getMarketStatus(commodityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<List<MarketStatusBean>>>(errorHandler) {
            @Override
            public void onNext(@NonNull ResultBean<List<MarketStatusBean>> listResultBean) {
                // Hang orders skip the trading-time check. With CREATE_ORDER and HANG_ORDER params
                // and a callback set, the callback runs even if the server reports the market
                // closed. The cache is still updated.
                if (option == MarketStatusOption.CREATE_ORDER && extra instanceof CreateOrderDialogParams) {
                    CreateOrderDialogParams params = (CreateOrderDialogParams) extra;
                    if (params != null && CreateOrderDialogParams.Option.HANG_ORDER == params.getOption() && callback != null) {
                        callback.onTradeAllowed(option, extra);
                        List<MarketStatusBean> statusBeans = listResultBean.getData();
                        MarketStatusManager.getInstance().updateStatuses(statusBeans);
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideLoading();
                        }
                        setCallback(null);
                        return;
                    }
                }
                // Only the first list element decides. A null or empty list, or a first element
                // that is not in trading time, goes to the closed-market dialog.
                List<MarketStatusBean> statusBeans = listResultBean.getData();
                if (statusBeans != null && !statusBeans.isEmpty() && statusBeans.get(0).isInTradeTime()) {
                    //交易状态
                    if (callback != null) {
                        callback.onTradeAllowed(option, extra);
                    }
                } else {
                    // The dialog text is read from context, so context must be non-null. onConfirm
                    // adds no action, and onCancel opens AgentWebActivity at investEncyRuleUrl.
                    ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance(context.getString(R.string.closed_market_title), context.getString(R.string.closed_market_tips), context.getString(R.string.got_it), context.getString(R.string.trading_time));
                    dialog.setConfirmListener(new ConfirmCancelDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                            AgentWebActivity.start(NetWorkManager.UrlPaths.investEncyRuleUrl, null);
                        }
                    });
                    // The dialog is shown only for a FragmentActivity context. With any other
                    // context, a closed market produces no visible prompt and no callback.
                    if (context instanceof FragmentActivity) {
                        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "ConfirmCancelDialog");
                    }
                }
                // The cache is updated after the decision, so later isInTradeTime calls reflect
                // this response.
                MarketStatusManager.getInstance().updateStatuses(statusBeans);
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoading();
                }
                // Clearing the callback here means it fires at most once per check.
                setCallback(null);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                // The error goes to the shared handler first. After that, neither the callback nor
                // the dialog runs, and only loading is hidden and the callback cleared.
                super.onError(t);
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoading();
                }
                setCallback(null);
            }
        });
    }

    /**
     * A null or empty list is ignored. Each bean is compared separately, so one response can post
     * several change events.
     */
    public void updateStatuses(List<MarketStatusBean> marketStatusBeans) {
        if (marketStatusBeans != null && !marketStatusBeans.isEmpty()) {
            for (MarketStatusBean marketStatusBean : marketStatusBeans) {
                updateStatus(marketStatusBean);
            }
        }
    }

    public void setCallback(TradeCallback callback) {
        this.callback = callback;
    }


    /**
     * Called on the main thread only when trading is allowed, with the same option and extra
     * passed to checkTradeTime.
     */
    public interface TradeCallback {
        void onTradeAllowed(MarketStatusOption option, Object extra);
    }
}
