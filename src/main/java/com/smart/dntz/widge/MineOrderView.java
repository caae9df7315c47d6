/*
 * Binds one open position from a HoldPositionBean and forwards taps on its four controls to an
 * OnMineOrderActionListener. setData keeps the bean, and each click passes it to act, which does
 * nothing until both a bean and a listener are set. The latest price comes first from
 * HoldPositionManager's pushed prices and otherwise from the bean. The profit is computed from
 * that price by the bean's profitAt.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.smart.dntz.R;
import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.manager.HoldPositionManager;

import java.math.BigDecimal;

/**
 * One open position: name, direction and lots, open and latest price, the profit at the last
 * pushed price, take-profit/stop-loss, and its actions (close, take-profit/stop-loss, cancel
 * overnight, a new order like it on the quotation tab).
 */
public class MineOrderView extends LinearLayout {
    private final TextView nameView;
    private final TextView profitView;
    private final TextView openPriceView;
    private final TextView latestPriceView;
    private final TextView profitLossView;
    private final TextView overNightView;
    private final View dividerView;
    /**
     * Position last bound by setData, which is passed to the listener when a control is clicked.
     */
    private HoldPositionBean bean;
    private OnMineOrderActionListener listener;

    public MineOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_mine_order_content, this, true);
        nameView = findViewById(R.id.tv_order_name);
        profitView = findViewById(R.id.tv_order_profit);
        openPriceView = findViewById(R.id.tv_open_price);
        latestPriceView = findViewById(R.id.tv_latest_price);
        profitLossView = findViewById(R.id.tv_profit_loss);
        overNightView = findViewById(R.id.tv_cancel_over_night);
        dividerView = findViewById(R.id.v_divider);
        // Action codes used by act: 0 close, 1 take-profit/stop-loss, 2 cancel overnight, 3 go to
        // quotation.
        findViewById(R.id.tv_close).setOnClickListener(v -> act(0));
        findViewById(R.id.tv_set_profit_loss).setOnClickListener(v -> act(1));
        overNightView.setOnClickListener(v -> act(2));
        findViewById(R.id.tv_goto_quotation).setOnClickListener(v -> act(3));
    }

    public void setData(HoldPositionBean bean, boolean isLast) {
        this.bean = bean;
        Context context = getContext();
        // Integer.valueOf(2).equals stays null-safe: a null direction, or any value other than 2,
        // shows buy-up.
        nameView.setText(context.getString(R.string.trade_order_title, bean.getSkuName(),
                context.getString(Integer.valueOf(2).equals(bean.getOpenDirector()) ? R.string.trade_buy_down : R.string.trade_buy_up),
                bean.getNum()));
        openPriceView.setText(context.getString(R.string.trade_open_price, bean.getHoldPositionPrice().toPlainString()));
        BigDecimal latest = HoldPositionManager.getInstance().getLatestPrice(bean.getCommodityId());
        // If no pushed price is held for this commodity, the price stored in the bean is used.
        if (latest == null) {
            latest = bean.getLatestPrice();
        }
        // If both prices are null, the latest-price and profit views keep whatever text they had
        // before.
        if (latest != null) {
            latestPriceView.setText(context.getString(R.string.trade_latest_price, latest.toPlainString()));
            BigDecimal profit = bean.profitAt(latest);
            // Only a positive profit gets a "+". For example, 12.5 shows "+12.5", -3 shows "-3",
            // and zero shows "0" in the rise colour.
            profitView.setText(profit.signum() > 0 ? "+" + profit.toPlainString() : profit.toPlainString());
            profitView.setTextColor(ContextCompat.getColor(context, profit.signum() < 0 ? R.color.trade_fall : R.color.trade_rise));
        }
        profitLossView.setText(context.getString(R.string.trade_profit_loss, text(bean.getTpPrice()), text(bean.getSlPrice())));
        // The cancel-overnight control is visible only for overnight positions.
        overNightView.setVisibility(bean.isOverNight() ? VISIBLE : GONE);
        // The last row hides its divider.
        dividerView.setVisibility(isLast ? GONE : VISIBLE);
    }

    public void setOnActionListener(OnMineOrderActionListener listener) {
        this.listener = listener;
    }

    private static String text(BigDecimal price) {
        // A missing take-profit or stop-loss price shows as "--".
        return price == null ? "--" : price.toPlainString();
    }

    private void act(int action) {
        if (listener == null || bean == null) {
            return;
        }
        switch (action) {
            case 0:
                listener.onCloseOrder(bean);
                break;
            case 1:
                listener.onSetProfitLoss(bean);
                break;
            case 2:
                listener.onCancelOverNight(bean);
                break;
            // The default branch covers code 3, so any code other than 0 to 2 also goes to the
            // quotation tab.
            default:
                listener.onGotoQuotation(bean);
                break;
        }
    }

    /**
     * The row's actions. onDelay defers like onCancelOverNight but without the market check; no
     * control of this row sends it.
     */
    public interface OnMineOrderActionListener {
        void onCloseOrder(HoldPositionBean bean);

        void onSetProfitLoss(HoldPositionBean bean);

        void onDelay(HoldPositionBean bean);

        void onCancelOverNight(HoldPositionBean bean);

        void onGotoQuotation(HoldPositionBean bean);
    }
}
