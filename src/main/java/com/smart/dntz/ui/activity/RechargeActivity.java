/*
 * Runs a top-up in steps. initData asks the presenter for pay channels, and showPayChannels
 * selects the first one and fills the amount grid. submit checks the chosen amount against that
 * channel's limits and asks the presenter to create an order. onRechargeCreated keeps the order's
 * flow id and opens the pay URL in AgentWebActivity, and each later onResume asks the presenter to
 * check that order. onRechargePaid clears the id and closes the screen, so pendingFlowId is the
 * state tying these calls together.
 */
package com.smart.dntz.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.smart.base.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.PayChannelBean;
import com.smart.dntz.bean.RechargeResultBean;
import com.smart.dntz.di.component.DaggerRechargeComponent;
import com.smart.dntz.mvp.presenter.RechargePresenter;
import com.smart.dntz.ui.adapter.PayChannelAdapter;
import com.smart.dntz.ui.adapter.RechargeAmountAdapter;

import contract.RechargeContract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import module.RechargeModule;

/**
 * 充值: pick a pay channel and an amount (or type one), place the order and pay it on the billing
 * page; back here the order is checked and a paid one ends the screen.
 */
@Route(path = "/capital/recharge", extras = 1)
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {
    private PayChannelAdapter channelAdapter;
    private RechargeAmountAdapter amountAdapter;
    /** The typed amount of the free-input cell. */
    private BigDecimal typedAmount = BigDecimal.ZERO;
    /** The order waiting for its payment, 0 when none. */
    private long pendingFlowId;

    public static void launch() {
        ARouter.getInstance().build("/capital/recharge").navigation();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRechargeComponent.builder().appComponent(appComponent).rechargeModule(new RechargeModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_recharge);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        channelAdapter = new PayChannelAdapter(this);
        // Tapping a channel rebuilds the amount grid from that channel and selects its first cell;
        // typedAmount is not reset.
        channelAdapter.setOnItemClickListener((v, position) -> showAmounts(channelAdapter.getItem(position)));
        RecyclerView channelRv = findViewById(R.id.rv_pay_channel);
        channelRv.setLayoutManager(new LinearLayoutManager(this));
        channelRv.setAdapter(channelAdapter);
        amountAdapter = new RechargeAmountAdapter(this);
        amountAdapter.setEditable(true);
        // The adapter reports the free-input cell's value here, and submit reads it only when the
        // last cell is selected.
        amountAdapter.setListener(amount -> typedAmount = amount);
        RecyclerView amountRv = findViewById(R.id.rv_amount);
        // Amounts are laid out three per row.
        amountRv.setLayoutManager(new GridLayoutManager(this, 3));
        amountRv.setAdapter(amountAdapter);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        mPresenter.loadPayChannels();
    }

    @Override
    public void showPayChannels(List<PayChannelBean> channels) {
        channelAdapter.setItems(channels);
        // The emptiness check uses the adapter's list, so an empty result selects nothing and
        // leaves the amount grid unchanged.
        if (!channelAdapter.getItems().isEmpty()) {
            channelAdapter.setSelectedPosition(0);
            showAmounts(channels.get(0));
        }
    }

    /** The channel's amounts, then the free-input cell; the first amount is picked. */
    private void showAmounts(PayChannelBean channel) {
        List<BigDecimal> amounts = new ArrayList<>();
        if (channel.getAmounts() != null) {
            amounts.addAll(channel.getAmounts());
        }
        // A ZERO placeholder is appended as the last item for the free-input cell. For example,
        // amounts 100 and 500 become 100, 500, 0, and picking position 2 makes submit use
        // typedAmount.
        amounts.add(BigDecimal.ZERO);
        amountAdapter.setItems(amounts);
        // When the channel has no amounts the list holds only the placeholder, so position 0 is
        // then the free-input cell.
        amountAdapter.setSelectedPosition(0);
    }

    private void submit() {
        PayChannelBean channel = channelAdapter.getItem(channelAdapter.getSelectedPosition());
        int position = amountAdapter.getSelectedPosition();
        // Returns without a message when the adapter gives no channel for the selected position or
        // no amount cell is selected.
        if (channel == null || position < 0) {
            return;
        }
        // With 100, 500 and the placeholder, position 1 gives 500, and position 2 (the last) gives
        // whatever was typed.
        BigDecimal amount = amountAdapter.isLastPosition(position) ? typedAmount : amountAdapter.getItem(position);
        // A non-positive amount, such as the untouched free-input cell at ZERO, only gets a toast.
        // Each bound is checked only when the channel sets it, and the comparisons are strict:
        // with min 10 and max 5000, 5 and 6000 are rejected while 10 and 5000 pass.
        if (amount.signum() <= 0) {
            ToastUtil.showToast(R.string.mine_input_recharge_amount);
        } else if (channel.getMinAmount() != null && amount.compareTo(channel.getMinAmount()) < 0
                || channel.getMaxAmount() != null && amount.compareTo(channel.getMaxAmount()) > 0) {
            ToastUtil.showToast(getString(R.string.mine_recharge_range, channel.getMinAmount().toPlainString(),
                    channel.getMaxAmount().toPlainString()));
        } else {
            // The amount is sent without an exponent: a value of 1E+2 goes out as 100.
            mPresenter.recharge(amount.toPlainString(), channel.getPayWayType());
        }
    }

    @Override
    public void onRechargeCreated(RechargeResultBean result) {
        // Stored before leaving for the pay page, so the onResume on return knows which order to
        // check.
        pendingFlowId = result.getFlowId();
        AgentWebActivity.start(result.getPayUrl(), getString(R.string.mine_pay));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while an order is pending, including returns from other screens.
        // Zero means there is nothing to check.
        if (pendingFlowId != 0) {
            mPresenter.syncRecharge(pendingFlowId);
        }
    }

    @Override
    public void onRechargePaid() {
        // Clearing the id first means no later resume checks the same order again.
        pendingFlowId = 0;
        ToastUtil.showToast(R.string.mine_recharge_success);
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showToast(message);
    }
}
