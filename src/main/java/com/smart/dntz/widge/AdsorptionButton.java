/*
 * Shows or hides a floating text button according to whether the logged-in user has a pending
 * order in WAITING status for one contract. refresh stores the contract code, fetches the first
 * page of pending orders (page 1, size 50) on an io thread and sets the visibility on the main
 * thread, so only those 50 orders are looked at. While the view is attached it is registered on
 * the default EventBus, and each HangOrderChangeEvent runs refresh again with the last stored
 * contract code.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.api.ApiService;

import cn.smart.base.net.bean.PageResultBean;
import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.manager.UserManager;

import event.HangOrderChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The floating "cancel pending order" button: shown while the user has a waiting pending order of
 * the contract, checked again whenever the pending orders change.
 */
public class AdsorptionButton extends AppCompatTextView {
    /**
     * Contract passed to the last refresh; it stays null until the first call, and until then the
     * event handler does nothing.
     */
    private String contractCode;

    public AdsorptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button if the user has a waiting pending order of this contract, hides it otherwise. */
    public void refresh(String contractCode) {
        this.contractCode = contractCode;
        // When logged out the button is hidden at once and no request is made.
        if (!UserManager.getInstance().isLogin()) {
            setVisibility(View.GONE);
            return;
        }
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "50");
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).getPendingOrders(page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<PageResultBean<PendingOrderBean>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull ResultBean<PageResultBean<PendingOrderBean>> result) {
                        // Inside this subscriber the bare name is the refresh parameter captured
                        // for this request, while the qualified name is the field. If refresh ran
                        // again for another contract before this response arrived, the two differ
                        // and the stale result is dropped.
                        if (contractCode.equals(AdsorptionButton.this.contractCode)) {
                            setVisibility(hasWaitingOrder(result.getData()) ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    private boolean hasWaitingOrder(PageResultBean<PendingOrderBean> page) {
        if (page != null && page.getList() != null) {
            for (PendingOrderBean order : page.getList()) {
                // Both must hold: an order of this contract that is not WAITING does not count,
                // and neither does a WAITING order of another contract.
                if (contractCode.equals(order.getCommodityId()) && order.getStatus() == PendingOrderBean.WAITING) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangOrderChangeEvent(HangOrderChangeEvent event) {
        if (contractCode != null) {
            refresh(contractCode);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach means events reach the button only while it is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the superclass detach mirrors the register in onAttachedToWindow,
        // so a detached button triggers no more requests.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
