/*
 * Withdrawal screen driven by WithdrawPresenter through the WithdrawContract.View callbacks.
 * initData wires the views and calls loadData, whose results fill the usable balance and the
 * channel. The first channel is kept; both the fee preview and submit need it. The fee is
 * re-requested on every edit of a positive amount. The SMS button asks the presenter for a code
 * and starts a countdown, which resetSendCode and onDestroy stop. A successful withdraw shows a
 * toast and closes the screen.
 */
package com.smart.dntz.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smart.base.utils.ToastUtil;
import cn.smart.base.widget.VerifyCodeSendView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.bean.WithdrawChannelBean;
import com.smart.dntz.bean.WithdrawFeeBean;
import com.smart.dntz.di.component.DaggerWithdrawComponent;
import com.smart.dntz.mvp.presenter.WithdrawPresenter;

import contract.WithdrawContract;

import java.math.BigDecimal;
import java.util.List;

import module.WithdrawModule;

/**
 * 余额提现: an amount of the usable balance to the bound bank card, with its fee shown as it is
 * typed, confirmed by an SMS code; the server refuses more than the usable balance.
 */
@Route(path = "/capital/withdraw", extras = 1)
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {
    private TextView usableBalanceTv;
    private TextView channelTv;
    private TextView feeTv;
    private EditText amountEt;
    private EditText codeEt;
    private VerifyCodeSendView codeSendView;
    /**
     * The channel every fee and withdraw request uses; null until showChannels delivers a
     * non-empty list.
     */
    private WithdrawChannelBean channel;

    public static void start() {
        // Goes through ARouter by the same path as the @Route above, so the annotation's route
        // settings apply to this start.
        ARouter.getInstance().build("/capital/withdraw").navigation();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which must exist before initData calls loadData.
        DaggerWithdrawComponent.builder().appComponent(appComponent).withdrawModule(new WithdrawModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_balance_withdrawal);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        usableBalanceTv = findViewById(R.id.tv_usable_balance);
        channelTv = findViewById(R.id.tv_channel);
        feeTv = findViewById(R.id.tv_fee);
        amountEt = findViewById(R.id.et_amount);
        codeEt = findViewById(R.id.et_code);
        codeSendView = findViewById(R.id.verification_code_send_view);
        codeSendView.setTimerStrResId(R.string.mine_send_code_timer);
        codeSendView.setSendAgainStrResId(R.string.mine_send_code_again);
        codeSendView.setOnClickListener(v -> {
            mPresenter.sendSms();
            // The countdown starts without waiting for the send result; resetSendCode stops it
            // again.
            codeSendView.startCountDown();
        });
        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal amount = amount();
                // The old fee is cleared first so it never stays beside a changed amount, even
                // when no new request follows.
                feeTv.setText(null);
                // E.g. "0", "-5", "" or "abc" send no request and leave the fee blank; so does any
                // amount typed before the channels arrive.
                if (amount.signum() > 0 && channel != null) {
                    mPresenter.calculateFee(amount, channel.getPayWayType());
                }
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // Results come back through showUsableBalance and showChannels.
        mPresenter.loadData();
    }

    /** The typed amount, 0 when none or not a number. */
    private BigDecimal amount() {
        try {
            // BigDecimal also accepts "1e3" (1000) or "-5". An empty string throws
            // NumberFormatException and maps to 0, like other bad text.
            return new BigDecimal(amountEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private void submit() {
        String code = codeEt.getText().toString().trim();
        // Checks run in this order, so a missing amount is reported before a missing code.
        if (amount().signum() <= 0) {
            ToastUtil.showToast(R.string.mine_withdraw_amount_hint);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(R.string.hint_please_input_verification_code);
        } else if (channel != null) {
            // toPlainString sends "1e3" as "1000".
            mPresenter.withdraw(amount().toPlainString(), channel.getPayWayType(), code);
        }
    }

    @Override
    public void showUsableBalance(BigDecimal usableBalance) {
        usableBalanceTv.setText(getString(R.string.mine_usable_balance, usableBalance.toPlainString()));
    }

    @Override
    public void showChannels(List<WithdrawChannelBean> channels) {
        if (channels != null && !channels.isEmpty()) {
            // Only the first channel is used; the others are not offered as a choice.
            channel = channels.get(0);
            channelTv.setText(channel.getName());
        }
    }

    @Override
    public void showFee(WithdrawFeeBean fee) {
        // Shows the fee and the amount that arrives after it, both in plain notation.
        feeTv.setText(getString(R.string.mine_withdraw_fee, fee.getFee().toPlainString(), fee.getActualAmount().toPlainString()));
    }

    @Override
    public void resetSendCode() {
        codeSendView.stopCountDown();
    }

    @Override
    public void onWithdrawSuccess(String message) {
        // A server message wins; an empty or null one falls back to the default text.
        ToastUtil.showToast(TextUtils.isEmpty(message) ? getString(R.string.mine_withdraw_success) : message);
        finish();
    }

    @Override
    public void showLoading() {
        showLoading(R.string.waiting, false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Stopping here keeps the countdown from running on after the screen is gone.
        codeSendView.stopCountDown();
        super.onDestroy();
    }
}
