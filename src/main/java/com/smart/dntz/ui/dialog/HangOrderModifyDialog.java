/*
 * Lets the user edit the low and up prices of one pending order and sends them, with its hungId
 * and commodityId, to updateHungOrder. The order arrives as a serialized argument and is read in
 * initView. It is shown through MinePendingOrderView.bindOrder and prefills both fields. Confirm
 * checks the range locally and shows an inline error without making a request. On success the
 * dialog toasts, closes and then notifies the listener.
 */
package com.smart.dntz.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.utils.ToastUtil;

import com.jess.arms.base.BaseDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.R;
import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.widge.MinePendingOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Changes the price range of a pending order (hung/update); the server's refusal is shown and the
 * dialog stays.
 */
public class HangOrderModifyDialog extends BaseDialog {
    private static final String KEY_BEAN = "bean";

    private OnHangOrderModifyListener listener;
    /**
     * Read from the arguments in initView. confirm uses its hungId and commodityId, so initView
     * must have run first.
     */
    private PendingOrderBean bean;
    private EditText lowPriceView;
    private EditText upPriceView;
    private TextView errorView;

    public static void show(FragmentManager fragmentManager, PendingOrderBean bean, OnHangOrderModifyListener listener) {
        HangOrderModifyDialog dialog = new HangOrderModifyDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(fragmentManager, "HangOrderModifyDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hang_order_modify;
    }

    @Override
    public void initView() {
        View view = requireView();
        bean = (PendingOrderBean) requireArguments().getSerializable(KEY_BEAN);
        lowPriceView = view.findViewById(R.id.et_low_price);
        upPriceView = view.findViewById(R.id.et_up_price);
        errorView = view.findViewById(R.id.tv_error);
        MinePendingOrderView.bindOrder(bean, view.findViewById(R.id.tv_order_name), view.findViewById(R.id.tv_price_range),
                view.findViewById(R.id.tv_create_time));
        // toPlainString avoids exponent notation, so 1.2E+3 shows as 1200 and still parses back in
        // confirm. Both prices must be non-null here.
        lowPriceView.setText(bean.getLowPrice().toPlainString());
        upPriceView.setText(bean.getUpPrice().toPlainString());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    public void initData() {
    }

    private void confirm() {
        BigDecimal low;
        BigDecimal up;
        try {
            // trim drops stray spaces. An empty or non-numeric field throws NumberFormatException.
            low = new BigDecimal(lowPriceView.getText().toString().trim());
            up = new BigDecimal(upPriceView.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Both are nulled, so the single check below also covers the case where low parsed but
            // up failed.
            low = null;
            up = null;
        }
        // The range must be positive and strictly rising: low 10 with up 12 passes, while low 12
        // with up 12, or low 0, fails. up is never null here when low is not, since the two are
        // nulled together.
        if (low == null || low.signum() <= 0 || up.compareTo(low) <= 0) {
            errorView.setText(R.string.trade_price_range_invalid);
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("hungId", bean.getHungId());
        params.put("commodityId", bean.getCommodityId());
        // Prices go out as plain decimal strings, so an entry such as 1e2 is sent as 100.
        params.put("lowPrice", low.toPlainString());
        params.put("upPrice", up.toPlainString());
        // The success text is read now, while the fragment is attached, because getString would
        // fail on a reply that comes after it is detached.
        String done = getString(R.string.trade_modify_succeeded);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(requireContext());
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).updateHungOrder(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<Object>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull ResultBean<Object> result) {
                        ToastUtil.showToast(done);
                        // The dialog is closed before the listener hears of the change.
                        // dismissAllowingStateLoss tolerates a reply that arrives after the host
                        // saved its state.
                        dismissAllowingStateLoss();
                        if (listener != null) {
                            listener.onHangOrderModified();
                        }
                    }
                });
    }

    /** Told once the server took the new range. */
    public interface OnHangOrderModifyListener {
        void onHangOrderModified();
    }
}
