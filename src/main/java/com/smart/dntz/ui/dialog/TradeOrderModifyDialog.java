/*
 * Lets the user set or clear a held position's take-profit and stop-loss prices. show passes the
 * position through the arguments and the listener directly. initView reads the position back,
 * fills both fields with its current prices and shows the configured limits as percentages. On
 * confirm each field is parsed, and the profit at the take-profit price and the loss at the
 * stop-loss price are checked against those limits. Only when both pass is the dialog closed and
 * the listener given the two prices.
 */
package com.smart.dntz.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.BaseDialog;
import com.smart.dntz.R;
import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.manager.ConfigManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Take-profit / stop-loss of a position. The profit at the take-profit price and the loss at the
 * stop-loss price, as shares of the position's margin, must keep the configured limits
 * (profit_loss_limit): at most couponProfitUpLimit / couponLossUpLimit for a coupon position,
 * from cashProfitLowerLimit / cashLossLowerLimit up to the whole margin otherwise (as the order
 * dialog does). An empty field clears that side.
 */
public class TradeOrderModifyDialog extends BaseDialog {
    private static final String KEY_BEAN = "bean";

    private OnModifyListener listener;
    private HoldPositionBean bean;
    private EditText takeProfitView;
    private EditText stopLossView;
    private TextView errorView;

    public static void show(FragmentManager fragmentManager, HoldPositionBean bean, OnModifyListener listener) {
        TradeOrderModifyDialog dialog = new TradeOrderModifyDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(fragmentManager, "TradeOrderModifyDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_trade_order_modify;
    }

    @Override
    public void initView() {
        View view = requireView();
        // bean is set only here, and confirm and allowed rely on it.
        bean = (HoldPositionBean) requireArguments().getSerializable(KEY_BEAN);
        takeProfitView = view.findViewById(R.id.et_take_profit);
        stopLossView = view.findViewById(R.id.et_stop_loss);
        errorView = view.findViewById(R.id.tv_error);
        ((TextView) view.findViewById(R.id.tv_open_price)).setText(getString(R.string.trade_open_price, bean.getHoldPositionPrice().toPlainString()));
        // Prefilling the current prices means confirming untouched fields sends them back
        // unchanged rather than clearing them.
        if (bean.getTpPrice() != null) {
            takeProfitView.setText(bean.getTpPrice().toPlainString());
        }
        if (bean.getSlPrice() != null) {
            stopLossView.setText(bean.getSlPrice().toPlainString());
        }
        ConfigManager config = ConfigManager.getInstance();
        ((TextView) view.findViewById(R.id.tv_limit_tips)).setText(bean.isCoupon()
                ? getString(R.string.trade_tp_sl_coupon_tips, percent(config.getPointStopProfit()), percent(config.getPointStopLoss()))
                : getString(R.string.trade_tp_sl_cash_tips, percent(config.getCashProfitLowerLimit()), percent(config.getCashLossLowerLimit())));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    public void initData() {
    }

    private void confirm() {
        BigDecimal takeProfit;
        BigDecimal stopLoss;
        try {
            takeProfit = price(takeProfitView);
            stopLoss = price(stopLossView);
        } catch (NumberFormatException e) {
            showError(R.string.trade_price_invalid);
            return;
        }
        if ((takeProfit != null && !allowed(bean.profitAt(takeProfit), ConfigManager.getInstance().getPointStopProfit(), ConfigManager.getInstance().getCashProfitLowerLimit()))
                || (stopLoss != null && !allowed(bean.profitAt(stopLoss).negate(), ConfigManager.getInstance().getPointStopLoss(), ConfigManager.getInstance().getCashLossLowerLimit()))) {
            showError(R.string.trade_tp_sl_out_of_range);
            return;
        }
        // Reached only when every filled side passes; an empty side is sent as null.
        dismiss();
        if (listener != null) {
            listener.onModify(bean, takeProfit, stopLoss);
        }
    }

    /** amount must be a gain, as a share of the margin at most the coupon up limit (coupon) or within [cash lower limit, 1]. */
    private boolean allowed(BigDecimal amount, String couponUpLimit, String cashLowerLimit) {
        if (amount.signum() <= 0) {
            return false;
        }
        // The share is rounded to four places half up: a 12.345 gain on a 100 margin gives 0.1235,
        // which is then compared with limits such as 0.12.
        BigDecimal share = amount.divide(bean.getMargin(), 4, RoundingMode.HALF_UP);
        BigDecimal lower = bean.isCoupon() ? null : limit(cashLowerLimit);
        BigDecimal upper = bean.isCoupon() ? limit(couponUpLimit) : BigDecimal.ONE;
        // A coupon position has no lower bound, and an empty or unparseable coupon limit removes
        // the upper bound. A cash position spans from its lower limit (none if unparseable) up to
        // the whole margin, so a loss of 8 on a 200 margin, share 0.04, fails a lower limit of
        // 0.05.
        return (lower == null || share.compareTo(lower) >= 0) && (upper == null || share.compareTo(upper) <= 0);
    }

    private static BigDecimal price(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        BigDecimal price = new BigDecimal(text);
        if (price.signum() <= 0) {
            throw new NumberFormatException(text);
        }
        return price;
    }

    private static BigDecimal limit(String value) {
        try {
            return TextUtils.isEmpty(value) ? null : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String percent(String value) {
        BigDecimal limit = limit(value);
        // Shows a ratio as a percentage: 0.10 becomes 10, and an empty or unparseable value
        // becomes --.
        return limit == null ? "--" : limit.movePointRight(2).stripTrailingZeros().toPlainString();
    }

    private void showError(int message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    /** Told the prices chosen (null: that side cleared). */
    public interface OnModifyListener {
        void onModify(HoldPositionBean bean, BigDecimal takeProfitPrice, BigDecimal stopLossPrice);
    }
}
