package com.smart.dntz.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.R;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.bean.PlaceOrderSuccessBean;
import com.smart.dntz.constant.MarketStatusOption;

import event.PlaceOrderSuccessEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows (copies) a master's order: one lot of it becomes an open position of the user. Needs a
 * login and an open market (MarketStatusManager shows the closed-market dialog otherwise).
 */
public class FollowOrderManager {
    private static final int FOLLOW_NUM = 1;

    private FollowOrderManager() {
    }

    /** context: the screen showing the order (it hosts the closed-market dialog). */
    public static void follow(Context context, FollowOrderBean order) {
        if (!UserManager.getInstance().isLogin()) {
            // the login page's route (LoginActivity.trackLoginShow, which needs the main screen's build)
            ARouter.getInstance().build("/app/login").navigation();
            return;
        }
        MarketStatusManager.getInstance().setCallback((option, extra) -> placeFollowOrder(context, order));
        MarketStatusManager.getInstance().checkTradeTime(order.getCommodityId(), MarketStatusOption.CREATE_ORDER, order, context);
    }

    /** On success: a toast and PlaceOrderSuccessEvent (the positions reload); a refusal shows the server's message. */
    private static void placeFollowOrder(Context context, FollowOrderBean order) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", order.getOrderId());
        params.put("num", FOLLOW_NUM);
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).placeFollowOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<PlaceOrderSuccessBean>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull ResultBean<PlaceOrderSuccessBean> result) {
                        ToastUtil.showToast(context.getString(R.string.find_follow_success));
                        EventBus.getDefault().post(new PlaceOrderSuccessEvent(CreateOrderDialogParams.Option.CREATE_ORDER,
                                order.getCommodityId()));
                    }
                });
    }
}
