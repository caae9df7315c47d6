/*
 * Confirms and then cancels the user's waiting pending orders for one contract. Confirm fetches
 * the first page of pending orders, keeps those whose commodity id equals contractCode and whose
 * status is WAITING, and cancels them one after another. Then, on the main thread, it tells the
 * listener, posts HangOrderChangeEvent, shows a toast and closes. show() must set contractCode and
 * listener before the dialog appears.
 */
package com.smart.dntz.ui.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.api.ApiService;

import cn.smart.base.net.bean.PageResultBean;
import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.utils.ToastUtil;

import com.jess.arms.base.BaseDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.R;
import com.smart.dntz.bean.PendingOrderBean;

import event.HangOrderChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to cancel the user's waiting pending orders of one contract; on confirm cancels them
 * and tells the listener, which hides its cancel button.
 */
public class CancelOrderDialog extends BaseDialog {
    /** Hears that the contract's pending orders are cancelled. */
    public interface CancelOrderListener {
        void onHideAdsorptionButton();
    }

    /**
     * Compared with each order's commodity id and set only by show(). It must be non-null by the
     * time confirm is tapped, or the filter throws.
     */
    private String contractCode;
    private CancelOrderListener listener;

    public static void show(String contractCode, FragmentManager fragmentManager, CancelOrderListener listener) {
        CancelOrderDialog dialog = new CancelOrderDialog();
        dialog.contractCode = contractCode;
        dialog.listener = listener;
        dialog.show(fragmentManager, CancelOrderDialog.class.getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_order;
    }

    @Override
    public void initView() {
        requireView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        requireView().findViewById(R.id.tv_confirm).setOnClickListener(v -> cancelOrders());
    }

    @Override
    public void initData() {
    }

    /**
     * Only page 1 with 50 rows is requested, so orders past that page are left untouched.
     */
    private void cancelOrders() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(requireContext());
        ApiService api = appComponent.repositoryManager().obtainRetrofitService(ApiService.class);
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "50");
        api.getPendingOrders(page)
                .flatMap(result -> {
                    PageResultBean<PendingOrderBean> data = result.getData();
                    // A missing page or list becomes an empty stream. The chain still reaches
                    // toList and reports success with nothing cancelled.
                    return Observable.fromIterable(data == null || data.getList() == null ? new java.util.ArrayList<>() : data.getList());
                })
                .filter(order -> contractCode.equals(order.getCommodityId()) && order.getStatus() == PendingOrderBean.WAITING)
                .concatMap(order -> api.cancelHungOrder(order.getHungId()))
                .toList().toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<java.util.List<ResultBean<Object>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull java.util.List<ResultBean<Object>> cancelled) {
                        if (listener != null) {
                            listener.onHideAdsorptionButton();
                        }
                        EventBus.getDefault().post(new HangOrderChangeEvent());
                        ToastUtil.showToast(R.string.order_cancel_success);
                        // dismissAllowingStateLoss tolerates a reply that arrives after the host
                        // has saved its state.
                        dismissAllowingStateLoss();
                    }
                });
    }
}
