/*
 * Builds and sends either a market order or a pending order for one contract, from a serialized
 * CreateOrderDialogParams. initView reads the params, wires the views and works out the starting
 * stop ratios; initData then fetches the usable balance. Every change of SKU, amount, coupon or
 * stop step ends in updateCost. updateCost rewrites the stop and cost lines from the shared fields
 * skuIndex, amount, coupon, profitRatio and lossRatio. Confirm turns the ratios back into price
 * distances and sends the order. Success refreshes the account state, posts events and closes. The
 * not-enough-balance code replaces this dialog with NotEnoughBalanceDialog.
 */
package com.smart.dntz.ui.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import cn.smart.base.net.bean.PageResultBean;
import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.utils.SpUtils;
import cn.smart.base.utils.ToastUtil;
import cn.smart.quotation.bean.AbPriceBean;
import cn.smart.quotation.bean.IPriceBean;

import com.jess.arms.base.BaseDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.R;
import com.smart.dntz.bean.CouponBean;
import com.smart.dntz.bean.CreateOrderDialogParams;
import com.smart.dntz.bean.OrderNumBean;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.bean.UserBalanceBean;
import com.smart.dntz.manager.AccountStateManager;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.ContractManager;
import com.smart.dntz.manager.PriceManager;
import com.smart.dntz.manager.SkuManager;
import com.smart.dntz.ui.adapter.DiscountCouponListAdapter;
import com.smart.dntz.ui.adapter.OrderNumAdapter;
import com.smart.dntz.ui.adapter.SkuTypeAdapter;

import event.HangOrderChangeEvent;
import event.MineOrderChangeEvent;
import event.PlaceOrderSuccessEvent;
import event.PriceChangeEvent;

import handler.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The order dialog: a market order (buy rise or buy fall) or a pending ("hang") order that opens
 * when the price enters a range. The user picks the SKU, the amount, optionally a coupon (which
 * pays the deposit), and the stop-profit / stop-loss as shares of the deposit within
 * ConfigManager's limits. Too little balance leads to NotEnoughBalanceDialog, a placed market order
 * to PlaceOrderSuccessDialog.
 */
public class PlaceOrderDialog extends BaseDialog {
    /** The envelope code of an order the usable balance does not cover. */
    public static final int CODE_NOT_ENOUGH_BALANCE = 1001;
    private static final String KEY_PARAMS = "params";
    /**
     * The only amounts offered. A requested quantity not in this list falls back to the first one,
     * 1.
     */
    private static final String[] AMOUNTS = {"1", "5", "10", "20"};
    /**
     * Stops move by this step and never go below it: each tap adds or removes 0.1, which is 10
     * percentage points of the deposit.
     */
    private static final BigDecimal STEP = new BigDecimal("0.1");
    /** Without a coupon a stop may reach the whole deposit. */
    private static final BigDecimal CASH_UP_LIMIT = BigDecimal.ONE;

    /**
     * Set first in initView from the arguments. Almost every other method reads it, so nothing may
     * run before initView.
     */
    private CreateOrderDialogParams params;
    private ApiService api;
    private RxErrorHandler errorHandler;
    private List<SkuBean> skus;
    /**
     * Index into skus of the chosen SKU. It stays 0 when no SKU matches the params' skuId.
     */
    private int skuIndex;
    /**
     * Always one of AMOUNTS as an int. setupAmounts resets it to the preselected entry.
     */
    private int amount = 1;
    /**
     * The selected coupon, or null. While it is set, the cost shown is zero and the stop limits
     * are the coupon's.
     */
    private CouponBean coupon;
    /**
     * Shares of the deposit with one decimal, so 0.5 means 50%. clamp keeps them within the limits
     * for the current coupon choice.
     */
    private BigDecimal profitRatio;
    private BigDecimal lossRatio;
    private TextView priceTv;
    private TextView costTv;
    private TextView balanceTv;
    private TextView profitTv;
    private TextView lossTv;
    private EditText lowPriceEt;
    private EditText upPriceEt;
    private DiscountCouponListAdapter couponAdapter;

    /**
     * Unwraps ContextWrapper layers until a FragmentActivity turns up, since the dialog needs its
     * support fragment manager. A context with no such activity underneath, or null params, shows
     * nothing.
     */
    public static void show(Context context, CreateOrderDialogParams params) {
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity) || params == null) {
            return;
        }
        PlaceOrderDialog dialog = new PlaceOrderDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAMS, params);
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), PlaceOrderDialog.class.getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_place_order;
    }

    @Override
    public void initView() {
        params = (CreateOrderDialogParams) requireArguments().getSerializable(KEY_PARAMS);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(requireContext());
        api = appComponent.repositoryManager().obtainRetrofitService(ApiService.class);
        errorHandler = appComponent.rxErrorHandler();
        View root = requireView();
        priceTv = root.findViewById(R.id.tv_latest_price);
        costTv = root.findViewById(R.id.tv_cost);
        balanceTv = root.findViewById(R.id.tv_balance);
        profitTv = root.findViewById(R.id.tv_stop_profit);
        lossTv = root.findViewById(R.id.tv_stop_loss);
        lowPriceEt = root.findViewById(R.id.et_low_price);
        upPriceEt = root.findViewById(R.id.et_up_price);
        // hang picks the pending-order layout and title. rise is true unless openDirector holds a
        // value other than 1, so a missing direction counts as buy rise.
        boolean hang = params.getOption() == CreateOrderDialogParams.Option.HANG_ORDER;
        boolean rise = params.getOpenDirector() == null || params.getOpenDirector() == 1;
        IPriceBean price = PriceManager.getInstance().getPrice(params.getCommodityId());
        // Only an AbPriceBean carries a contract name; otherwise the title gets an empty name.
        String name = price instanceof AbPriceBean ? ((AbPriceBean) price).getContractName() : null;
        ((TextView) root.findViewById(R.id.tv_order_title)).setText(getString(hang ? R.string.order_title_hang
                : rise ? R.string.order_title_rise : R.string.order_title_fall, name == null ? "" : name));
        root.findViewById(R.id.layout_hang).setVisibility(hang ? View.VISIBLE : View.GONE);
        showPrice(price);
        if (hang && price != null && price.getLatestPrice() != null) {
            // The order waits for the price to come back: 1-2% below it to buy rise, above it to buy fall.
            BigDecimal latest = price.getLatestPrice();
            // Example for buy rise at a latest price of 100.00: low is 98.0000, cut down to scale
            // 2 as 98.00, and up is 99.00, rounded up. Rounding the low end down and the high end
            // up never narrows the range.
            lowPriceEt.setText(latest.multiply(new BigDecimal(rise ? "0.98" : "1.01")).setScale(latest.scale(), RoundingMode.DOWN).toPlainString());
            upPriceEt.setText(latest.multiply(new BigDecimal(rise ? "0.99" : "1.02")).setScale(latest.scale(), RoundingMode.UP).toPlainString());
        }
        // SKUs are set up before the ratios below because toRatio divides by the chosen SKU's
        // prePay.
        setupSkus(root.findViewById(R.id.rv_sku));
        setupAmounts(root.findViewById(R.id.rv_num), rise);
        setupCoupons(root.findViewById(R.id.rv_coupon), hang);
        // A given take-profit distance is turned into a share of the deposit; otherwise the
        // configured point stop-profit is the start value. Either way it is clamped, and to the
        // cash limits, since no coupon is chosen yet.
        profitRatio = clamp(params.getTpPrice() == null ? new BigDecimal(ConfigManager.getInstance().getPointStopProfit())
                : toRatio(params.getTpPrice()), profitLimits());
        lossRatio = clamp(params.getSlPrice() == null ? new BigDecimal(ConfigManager.getInstance().getPointStopLoss())
                : toRatio(params.getSlPrice()), lossLimits());
        root.findViewById(R.id.tv_stop_profit_minus).setOnClickListener(v -> stepProfit(STEP.negate()));
        root.findViewById(R.id.tv_stop_profit_plus).setOnClickListener(v -> stepProfit(STEP));
        root.findViewById(R.id.tv_stop_loss_minus).setOnClickListener(v -> stepLoss(STEP.negate()));
        root.findViewById(R.id.tv_stop_loss_plus).setOnClickListener(v -> stepLoss(STEP));
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // Fills the stop and cost lines once before any tap, now that SKU, amount and ratios are
        // all set.
        updateCost();
    }

    @Override
    public void initData() {
        // The balance line keeps its layout text until the reply arrives. A null balance leaves
        // that text unchanged.
        request(api.getUsableBalance(), (UserBalanceBean balance) -> {
            if (balance != null && balance.getUsableBalance() != null) {
                balanceTv.setText(getString(R.string.order_balance, money(balance.getUsableBalance())));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so price events stop while the dialog is stopped.
        // Registering and unregistering must stay paired across onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChangeEvent(PriceChangeEvent event) {
        // Only price updates for this dialog's contract change the shown price.
        if (params.getCommodityId().equals(event.getPriceBean().getContractCode())) {
            showPrice(event.getPriceBean());
        }
    }

    private void showPrice(IPriceBean price) {
        priceTv.setText(price == null ? "--" : price.getLatestPriceDisplay());
    }

    private void setupSkus(RecyclerView skuRv) {
        // A null SKU list becomes empty. Then sku() is null, the deposit is 0 and confirm does
        // nothing.
        List<SkuBean> list = SkuManager.getInstance().getSkuList(params.getCommodityId(), null, null);
        skus = list == null ? Collections.emptyList() : list;
        // If several SKUs share the id, the last one wins; with no match skuIndex stays 0.
        for (int i = 0; i < skus.size(); i++) {
            if (skus.get(i).getSkuId().equals(params.getSkuId())) {
                skuIndex = i;
            }
        }
        SkuTypeAdapter adapter = new SkuTypeAdapter(requireContext(), ContractManager.getInstance().getContract(params.getCommodityId()));
        adapter.setItems(skus);
        adapter.setSelectedPosition(skuIndex);
        adapter.setOnItemClickListener((v, position) -> {
            // The clicked position indexes the same skus list handed to the adapter.
            skuIndex = position;
            updateCost();
        });
        skuRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        skuRv.setAdapter(adapter);
    }

    private void setupAmounts(RecyclerView numRv, boolean rise) {
        List<OrderNumBean> amounts = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < AMOUNTS.length; i++) {
            amounts.add(new OrderNumBean(AMOUNTS[i]));
            // Compared as text, so a quantity of 5 selects index 1. A quantity outside AMOUNTS
            // leaves the first entry, 1.
            if (params.getQuantity() != null && AMOUNTS[i].equals(String.valueOf(params.getQuantity()))) {
                selected = i;
            }
        }
        amount = Integer.parseInt(AMOUNTS[selected]);
        OrderNumAdapter adapter = new OrderNumAdapter(requireContext());
        adapter.setUpDownMode(rise ? 1 : 2);
        adapter.setItems(amounts);
        adapter.setSelectedPosition(selected);
        adapter.setOnItemClickListener((v, position) -> {
            amount = Integer.parseInt(AMOUNTS[position]);
            updateCost();
        });
        numRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        numRv.setAdapter(adapter);
    }

    /** The user's received, unexpired coupons; none for a hang order. */
    private void setupCoupons(RecyclerView couponRv, boolean hang) {
        couponRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        couponAdapter = new DiscountCouponListAdapter(requireContext());
        couponAdapter.setOnCouponClickListener(this::onCouponClick);
        couponRv.setAdapter(couponAdapter);
        // The adapter is still attached for a pending order, so its list just stays empty; coupons
        // are never loaded for it.
        if (hang) {
            return;
        }
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "20");
        request(api.getCoupons(page), (PageResultBean<CouponBean> result) -> {
            List<CouponBean> usable = new ArrayList<>();
            if (result != null && result.getList() != null) {
                for (CouponBean bean : result.getList()) {
                    // A coupon counts as held when isCanReceive is false. expireTime is compared
                    // with the current time in epoch milliseconds.
                    if (!bean.isCanReceive() && bean.getExpireTime() > System.currentTimeMillis()) {
                        usable.add(bean);
                    }
                }
            }
            couponAdapter.setItems(usable);
            couponAdapter.notifyDataSetChanged();
        });
    }

    /** Choosing a coupon (again: dropping it) switches the stops to the coupon's or the cash limits. */
    private void onCouponClick(CouponBean bean) {
        // Reference equality: tapping the selected instance again clears it, and tapping another
        // one swaps it.
        coupon = coupon == bean ? null : bean;
        couponAdapter.setChecked(coupon);
        // Clamping again after the switch keeps both ratios inside the new limits. For example, a
        // cash profit of 1.0 drops to the coupon's point stop-profit when that is lower.
        profitRatio = clamp(profitRatio, profitLimits());
        lossRatio = clamp(lossRatio, lossLimits());
        updateCost();
    }

    private void stepProfit(BigDecimal step) {
        // Clamped after every step, so repeated taps halt at the limits. With limits 0.1 to 1.0,
        // 0.9 + 0.1 gives 1.0, and a further tap stays at 1.0.
        profitRatio = clamp(profitRatio.add(step), profitLimits());
        updateCost();
    }

    private void stepLoss(BigDecimal step) {
        lossRatio = clamp(lossRatio.add(step), lossLimits());
        updateCost();
    }

    /** {lower, upper}: a coupon caps the stops at its up limits, cash keeps them above its lower limits. */
    private BigDecimal[] profitLimits() {
        ConfigManager config = ConfigManager.getInstance();
        // With a coupon the limits run from 0.1 to the configured point stop-profit. For cash they
        // run from the larger of 0.1 and the cash lower limit up to 1.0.
        return coupon != null ? new BigDecimal[]{STEP, new BigDecimal(config.getPointStopProfit())}
                : new BigDecimal[]{STEP.max(new BigDecimal(config.getCashProfitLowerLimit())), CASH_UP_LIMIT};
    }

    private BigDecimal[] lossLimits() {
        ConfigManager config = ConfigManager.getInstance();
        // Mirrors profitLimits, using the point stop-loss and the cash loss lower limit.
        return coupon != null ? new BigDecimal[]{STEP, new BigDecimal(config.getPointStopLoss())}
                : new BigDecimal[]{STEP.max(new BigDecimal(config.getCashLossLowerLimit())), CASH_UP_LIMIT};
    }

    private static BigDecimal clamp(BigDecimal value, BigDecimal[] limits) {
        // If the limits cross, the upper one wins: with lower 0.3 and upper 0.2 the result is 0.2.
        // Rounding to one decimal comes last, so 0.25 becomes 0.3 (HALF_UP).
        return value.max(limits[0]).min(limits[1]).setScale(1, RoundingMode.HALF_UP);
    }

    private SkuBean sku() {
        // Returns null when no SKU exists, and every caller must allow for that.
        return skus.isEmpty() ? null : skus.get(skuIndex);
    }

    /** A price distance as a share of the deposit: distance * weight / prePay. */
    private BigDecimal toRatio(BigDecimal distance) {
        SkuBean sku = sku();
        // Example: distance 5 with weight 2 and prePay 100 gives 5 * 2 / 100 = 0.1. With no SKU
        // the distance is returned unchanged.
        return sku == null ? distance : distance.multiply(sku.getWeight()).divide(sku.getPrePay(), 1, RoundingMode.HALF_UP);
    }

    /** A share of the deposit as the price distance it stands for. */
    private BigDecimal toDistance(BigDecimal ratio) {
        SkuBean sku = sku();
        // The inverse of toRatio: ratio 0.1 with prePay 100 and weight 2 gives 0.1 * 100 / 2 =
        // 5.0000, stripped to 5. It needs a SKU, which confirm checks before calling.
        return ratio.multiply(sku.getPrePay()).divide(sku.getWeight(), 4, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    private BigDecimal deposit() {
        SkuBean sku = sku();
        // Example: prePay 100 and amount 5 give a deposit of 500. With no SKU the deposit is 0.
        return sku == null ? BigDecimal.ZERO : sku.getPrePay().multiply(BigDecimal.valueOf(amount));
    }

    private void updateCost() {
        BigDecimal deposit = deposit();
        // Each stop shows its percent and its money value, which is ratio times deposit: 0.5 of
        // 500 shows as 250.00.
        profitTv.setText(getString(R.string.order_stop, percent(profitRatio), money(profitRatio.multiply(deposit))));
        lossTv.setText(getString(R.string.order_stop, percent(lossRatio), money(lossRatio.multiply(deposit))));
        // A chosen coupon makes the shown cost 0.00, whatever the deposit.
        BigDecimal pay = coupon == null ? deposit : BigDecimal.ZERO;
        costTv.setText(getString(R.string.order_cost, money(pay)));
    }

    private static String percent(BigDecimal ratio) {
        // 0.5 becomes 50% and 1.0 becomes 100%. toPlainString is needed because stripping zeros
        // from 100 leaves 1E+2.
        return ratio.movePointRight(2).stripTrailingZeros().toPlainString() + "%";
    }

    private static String money(BigDecimal value) {
        // Two decimals, rounded half up: 12.345 shows as 12.35.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private void confirm() {
        SkuBean sku = sku();
        if (sku == null) {
            return;
        }
        Map<String, Object> order = new HashMap<>();
        order.put("commodityId", params.getCommodityId());
        order.put("skuId", sku.getSkuId());
        order.put("num", amount);
        // A missing direction is sent as 1, the same rise default the title uses.
        order.put("openDirector", params.getOpenDirector() == null ? 1 : params.getOpenDirector());
        // Stops reach the server as price distances, not ratios. toDistance relies on the SKU
        // checked above.
        order.put("tpPrice", toDistance(profitRatio).toPlainString());
        order.put("slPrice", toDistance(lossRatio).toPlainString());
        if (params.getOption() == CreateOrderDialogParams.Option.HANG_ORDER) {
            // The range fields are sent as their current text, and a pending order carries no
            // coupon.
            order.put("lowPrice", lowPriceEt.getText().toString());
            order.put("upPrice", upPriceEt.getText().toString());
            send(api.createHungOrder(order));
        } else {
            // Only a market order carries the coupon id.
            if (coupon != null) {
                order.put("couponId", coupon.getCouponId());
            }
            send(api.placeOrder(order));
        }
    }

    /**
     * Used by both order kinds. Any reply that reaches onNext counts as placed. The
     * not-enough-balance code swaps in NotEnoughBalanceDialog while the dialog is attached, and
     * every other error goes to the error handler.
     */
    private <T> void send(Observable<ResultBean<T>> call) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<T>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<T> result) {
                        onOrderPlaced();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // isAdded guards getParentFragmentManager, which throws on a detached
                        // fragment. A detached dialog lets even this code fall through to the
                        // handler.
                        if (t instanceof ApiException && ((ApiException) t).getCode() == CODE_NOT_ENOUGH_BALANCE && isAdded()) {
                            // The balance dialog is shown through the same manager before this one
                            // closes.
                            NotEnoughBalanceDialog.showDialog(getParentFragmentManager());
                            dismissAllowingStateLoss();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    private void onOrderPlaced() {
        String code = params.getCommodityId();
        // Stores the SKU id under the contract code plus "sku". sku() is non-null here because
        // confirm returns early without a SKU.
        SpUtils.putString(code + "sku", sku().getSkuId());
        AccountStateManager.getInstance().refresh();
        EventBus.getDefault().post(new PlaceOrderSuccessEvent(params.getOption(), code));
        if (params.getOption() == CreateOrderDialogParams.Option.HANG_ORDER) {
            EventBus.getDefault().post(new HangOrderChangeEvent());
            ToastUtil.showToast(R.string.order_hang_success);
        } else {
            EventBus.getDefault().post(new MineOrderChangeEvent());
            // The context is checked because the reply may come after the dialog has been
            // detached.
            if (getContext() != null) {
                PlaceOrderSuccessDialog.launch(getContext());
            }
        }
        // Closed last, after the events are posted and the follow-up screen is launched.
        dismissAllowingStateLoss();
    }

    private <T> void request(Observable<ResultBean<T>> call, io.reactivex.functions.Consumer<T> show) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<T>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull ResultBean<T> result) {
                        // The callback touches views and resources, so it is skipped once the
                        // fragment is detached.
                        if (isAdded()) {
                            try {
                                // getData() may be null, and each callback passed here checks for
                                // that.
                                show.accept(result.getData());
                            } catch (Exception e) {
                                // An exception thrown by the callback is passed to onError, so the
                                // error handler deals with it.
                                onError(e);
                            }
                        }
                    }
                });
    }
}
