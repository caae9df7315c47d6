/*
 * Builds the Mine header's account row: the balance text and two buttons. When logged in, the
 * buttons open recharge or withdraw; when logged out, they open login with a source label. The
 * constructor only lays out and inflates, and init must then bind the views before refresh does
 * anything. refresh shows the balance AccountStateManager already holds, then fetches it again,
 * stores the response back into that manager and shows what the manager returns.
 */
package com.smart.dntz.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.R;
import com.smart.dntz.bean.AccountBalanceBean;
import com.smart.dntz.manager.AccountStateManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.ui.activity.LoginActivity;
import com.smart.dntz.ui.activity.RechargeActivity;
import com.smart.dntz.ui.activity.WithdrawActivity;
import com.smart.dntz.utils.MoneyFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The Mine header's account row: the balance, recharge and withdraw (the login screen while
 * logged out).
 */
public class UserAccountView extends LinearLayout {
    /**
     * Assigned only in init; refresh checks for null so it cannot run before init.
     */
    private TextView balanceTv;

    public UserAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.mine_padding);
        setPadding(padding, padding, padding, padding);
        // Because this view is passed as the root, the layout is attached to this view and its
        // children become its own.
        inflate(context, R.layout.view_user_account, this);
    }

    /** Binds the views and the two buttons; called once. */
    public void init() {
        balanceTv = findViewById(R.id.tv_balance);
        findViewById(R.id.tv_recharge).setOnClickListener(v -> {
            if (UserManager.getInstance().isLogin()) {
                RechargeActivity.launch();
            } else {
                // When logged out, the tap leads to login instead of recharge, tagged with this
                // page's source label; the withdraw button does the same with its own label.
                LoginActivity.trackLoginShow("我的-充值");
            }
        });
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> {
            if (UserManager.getInstance().isLogin()) {
                WithdrawActivity.start();
            } else {
                LoginActivity.trackLoginShow("我的-提现");
            }
        });
        // Shows the cached balance at once, before any refresh has been requested.
        show(AccountStateManager.getInstance().getAccountBalance());
    }

    /** Shows the balance known now, then asks for it again (logged in only). */
    public void refresh() {
        if (balanceTv == null) {
            return;
        }
        // The cached value is shown first, so the row is filled even when no request is made or
        // the request fails.
        show(AccountStateManager.getInstance().getAccountBalance());
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).getAccountBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResultBean<AccountBalanceBean>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull ResultBean<AccountBalanceBean> result) {
                        // The response goes through AccountStateManager instead of straight to the
                        // view, so other readers of the manager see the same balance.
                        AccountStateManager.getInstance().setAccountBalance(result.getData());
                        show(AccountStateManager.getInstance().getAccountBalance());
                    }
                });
    }

    private void show(AccountBalanceBean balance) {
        // The number shows only when logged in and a balance is known; otherwise "--" fills the
        // same text format.
        boolean known = UserManager.getInstance().isLogin() && balance != null && balance.getBalance() != null;
        balanceTv.setText(getContext().getString(R.string.mine_balance,
                known ? MoneyFormatter.format(balance.getBalance()) : "--"));
    }
}
