/*
 * Binds one pending order and sends the cancel and modify taps to an OnPendingOrderActionListener.
 * setData keeps the bean and fills the texts through the static bindOrder, which other rows can
 * call with their own TextViews. Each click handler checks for both a listener and a bound bean,
 * so taps before setData or setOnActionListener are ignored.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smart.base.utils.TimeUtils;

import com.smart.dntz.R;
import com.smart.dntz.bean.PendingOrderBean;

/**
 * One pending (hung) order: name, direction and lots, its price range and time, and its actions
 * (cancel, modify).
 */
public class MinePendingOrderView extends LinearLayout {
    private final TextView nameView;
    private final TextView rangeView;
    private final TextView timeView;
    private final View dividerView;
    private PendingOrderBean bean;
    private OnPendingOrderActionListener listener;

    public MinePendingOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_mine_pending_order_content, this, true);
        nameView = findViewById(R.id.tv_order_name);
        rangeView = findViewById(R.id.tv_price_range);
        timeView = findViewById(R.id.tv_create_time);
        dividerView = findViewById(R.id.v_divider);
        findViewById(R.id.tv_cancel_order).setOnClickListener(v -> {
            if (listener != null && bean != null) {
                listener.onCancelOrder(bean);
            }
        });
        findViewById(R.id.tv_modify_order).setOnClickListener(v -> {
            if (listener != null && bean != null) {
                listener.onModifyOrder(bean);
            }
        });
    }

    public void setData(PendingOrderBean bean, boolean isLast) {
        this.bean = bean;
        // The fields are filled through the shared static binder, so this row and any other caller
        // format them the same way.
        bindOrder(bean, nameView, rangeView, timeView);
        dividerView.setVisibility(isLast ? GONE : VISIBLE);
    }

    /** Fills the name, range and time of a pending order (also the history's rows). */
    public static void bindOrder(PendingOrderBean bean, TextView nameView, TextView rangeView, TextView timeView) {
        // Strings are resolved from the name view's context, so the three views must belong to one
        // screen.
        Context context = nameView.getContext();
        nameView.setText(context.getString(R.string.trade_order_title, bean.getSkuName(),
                context.getString(Integer.valueOf(2).equals(bean.getOpenDirector()) ? R.string.trade_buy_down : R.string.trade_buy_up),
                bean.getNum()));
        // The range reads low price first, then up price; both must be non-null.
        rangeView.setText(context.getString(R.string.trade_price_range, bean.getLowPrice().toPlainString(), bean.getUpPrice().toPlainString()));
        // The create time is multiplied by 1000 before it is handed to TimeUtils.formatTime.
        timeView.setText(TimeUtils.formatTime(bean.getCreateTime() * 1000));
    }

    public void setOnActionListener(OnPendingOrderActionListener listener) {
        this.listener = listener;
    }

    /** The row's actions. */
    public interface OnPendingOrderActionListener {
        void onCancelOrder(PendingOrderBean bean);

        void onModifyOrder(PendingOrderBean bean);
    }
}
