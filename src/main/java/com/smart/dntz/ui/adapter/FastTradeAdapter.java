/*
 * Builds the quick-trade list: each row shows a commodity quotation, a horizontal strip of its
 * SKUs from SkuManager, the follow-rate percentages, and buy-rise, buy-fall and pending-order
 * buttons. Each bind makes a fresh FastTradeSkuAdapter with the first SKU selected. The three
 * buttons read that strip's selected SKU and call createOrder. createOrder checks login, builds
 * params, asks MarketStatusManager to check trading time and registers a callback that opens
 * PlaceOrderDialog and logs an event. Tapping the quotation opens the detail screen for that
 * commodity.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smart.base.utils.DensityUtil;
import cn.smart.base.utils.ToastUtil;
import cn.smart.base.widget.decoration.DecorationBuilder;
import cn.smart.quotation.bean.CommodityPriceBean;

import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.FollowRateBean;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.constant.MarketStatusOption;
import com.smart.dntz.manager.FollowRateManager;
import com.smart.dntz.manager.MarketStatusManager;
import com.smart.dntz.manager.SkuManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.activity.QuotationDetailsActivity;
import com.smart.dntz.ui.dialog.PlaceOrderDialog;
import com.smart.dntz.widge.ProductQuotationView;

import java.util.List;

public class FastTradeAdapter extends BaseRecyclerAdapter<CommodityPriceBean, FastTradeAdapter.ViewHolder> {

    /**
     * Used for strings, colours, the SKU strip's layout manager, the market check and the order
     * dialog.
     */
    private Context context;

    public FastTradeAdapter(Context context, List<? extends CommodityPriceBean> items) {
        super(context, items);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_fast_trade, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * option chooses an immediate order or a hang order, and the callers pass openDirector 1 for
     * rise and 2 for fall.
     */
    private void createOrder(CreateOrderDialogParams.Option option, SkuBean skuBean, Integer openDirector) {
        if (!UserManager.getInstance().isLogin()) {
            // When logged out the flow stops after trackLoginShow is called with a fixed label for
            // this entry point.
            LoginActivity.trackLoginShow("\u884c\u60c5-\u5feb\u901f\u4e0b\u5355");
            return;
        }

        // Unlike the expert-analysis flow, these params also carry the chosen SKU id.
        CreateOrderDialogParams params = CreateOrderDialogParams.builder(skuBean.getCommodityId())
                .option(option)
                .skuId(skuBean.getSkuId())
                .openDirector(openDirector)
                .build();

        MarketStatusManager marketStatusManager = MarketStatusManager.getInstance();
        marketStatusManager.checkTradeTime(skuBean.getCommodityId(), MarketStatusOption.CREATE_ORDER, params, context);
        marketStatusManager.setCallback((opt, object) -> {
            // The button's own option is captured here so the event records which order type was
            // asked for; the manager's opt is not used.
            onOrderResult(option, opt, object);
        });
    }

    private void onBuyRiseClick(FastTradeSkuAdapter adapter, View view) {
        // An empty strip means SkuManager returned no SKUs for this commodity, so a failure toast
        // is shown instead of an order.
        if (adapter.getItems().isEmpty()) {
            ToastUtil.showToast(context.getString(R.string.Information_acquisition_failure));
        } else {
            // The selected position starts at 0 from onBindViewHolder and follows whichever card
            // the strip has selected since.
            SkuBean skuBean = adapter.getItem(adapter.getSelectedPosition());

            createOrder(CreateOrderDialogParams.Option.CREATE_ORDER, skuBean, 1);
        }
    }

    private void onPendingOrderClick(FastTradeSkuAdapter adapter, View view) {
        if (adapter.getItems().isEmpty()) {
            ToastUtil.showToast(context.getString(R.string.Information_acquisition_failure));
        } else {
            SkuBean skuBean = adapter.getItem(adapter.getSelectedPosition());

            // Uses the same direction as buy rise, 1, but with the HANG_ORDER option.
            createOrder(CreateOrderDialogParams.Option.HANG_ORDER, skuBean, 1);
        }
    }

    private void onBuyFallClick(FastTradeSkuAdapter adapter, View view) {
        if (adapter.getItems().isEmpty()) {
            ToastUtil.showToast(context.getString(R.string.Information_acquisition_failure));
        } else {
            SkuBean skuBean = adapter.getItem(adapter.getSelectedPosition());

            // Direction 2 is the only difference from the buy-rise path.
            createOrder(CreateOrderDialogParams.Option.CREATE_ORDER, skuBean, 2);
        }
    }

    private void onOrderResult(CreateOrderDialogParams.Option option, MarketStatusOption opt, Object object) {
        CreateOrderDialogParams params = (CreateOrderDialogParams) object;
        PlaceOrderDialog.show(context, params);

        // The event's option value is the enum constant's name, for example "CREATE_ORDER" or
        // "HANG_ORDER".
        EventTracker.trackEvent(context, "trade_product_order_click", "option", option.name());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommodityPriceBean commodityPriceBean = getItem(position);

        holder.mProductQuotationView.setData(commodityPriceBean);

        // A new adapter on every bind means any SKU the user picked resets to the first one
        // whenever the row is rebound.
        FastTradeSkuAdapter adapter = new FastTradeSkuAdapter(context);
        // The two null arguments are passed to SkuManager as they stand, with only the commodity
        // id given.
        adapter.setItems(SkuManager.getInstance().getSkuList(commodityPriceBean.getCommodityId(), null, null));
        adapter.setSelectedPosition(0);
        holder.mProductTypeRv.setAdapter(adapter);

        FollowRateBean followRateBean = FollowRateManager.getInstance().getFollowRate(commodityPriceBean.getCommodityId());
        // Both percentages use the same select_percent format.
        holder.mBuyRisePercentTv.setText(context.getString(R.string.select_percent, followRateBean.getUpPercent()));
        holder.mBuyFallPercentTv.setText(context.getString(R.string.select_percent, followRateBean.getDownPercent()));

        holder.mProductQuotationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuotationDetailsActivity.openDetail(commodityPriceBean.getCommodityId());
            }
        });

        // Each lambda captures this bind's SKU adapter, so a button acts on the strip shown in its
        // row.
        holder.mBuyRiseRl.setOnClickListener((v) -> onBuyRiseClick(adapter, v));
        holder.mBuyFallRl.setOnClickListener((v) -> onBuyFallClick(adapter, v));
        holder.mPendingOrderTv.setOnClickListener((v) -> onPendingOrderClick(adapter, v));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_product_quotation)
        public ProductQuotationView mProductQuotationView;

        @BindView(R.id.rv_product_type)
        public RecyclerView mProductTypeRv;

        @BindView(R.id.rl_buy_rise)
        public RelativeLayout mBuyRiseRl;

        @BindView(R.id.tv_buy_rise_percent)
        public TextView mBuyRisePercentTv;

        @BindView(R.id.rl_buy_fall)
        public RelativeLayout mBuyFallRl;

        @BindView(R.id.tv_buy_fall_percent)
        public TextView mBuyFallPercentTv;

        @BindView(R.id.tv_pending_order)
        public TextView mPendingOrderTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Set once per holder because holders are reused; the strip scrolls horizontally and
            // is not reversed.
            mProductTypeRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // Stops the inner strip from taking part in nested scrolling with the outer list.
            mProductTypeRv.setNestedScrollingEnabled(false);

            // Added in the constructor rather than in bind, because each addItemDecoration call
            // adds another decoration to the same RecyclerView. The arguments are a 60dp start
            // offset, a 12dp end offset, a 3dp height and a span count of 3.
            mProductTypeRv.addItemDecoration(DecorationBuilder.create()
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.color_F7F8FA))
                    .setLineColor(ContextCompat.getColor(context, R.color.color_EB5455))
                    .setStartOffset(DensityUtil.dp2px(60.0F))
                    .setEndOffset(DensityUtil.dp2px(12.0F))
                    .setHeight(DensityUtil.dp2px(3.0F))
                    .setSpanCount(3)
                    .build());
        }
    }
}
