package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for the MVPArms fork's {@code BaseActivity}: injects through setupActivityComponent,
 * sets the layout from initView, binds ButterKnife views, calls initData, registers @Subscribe
 * methods on EventBus, and shows a loading dialog on request.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    /** Builds the Dagger component and injects this activity. */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Returns the layout id to set, or 0 to set none. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResId = initView(savedInstanceState);
        if (layoutResId != 0) {
            setContentView(layoutResId);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
        EventBusRegistrar.register(this);
    }

    @Override
    protected void onDestroy() {
        LoadingDialog.hide(mLoadingDialog);
        super.onDestroy();
        EventBusRegistrar.unregister(this);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /** Shows the loading dialog with the message {@code msgRes}. */
    public void showLoading(@StringRes int msgRes, boolean cancelable) {
        mLoadingDialog = LoadingDialog.show(mLoadingDialog, this, msgRes, cancelable);
    }

    /** Dismisses the loading dialog if it is showing. */
    public void hideLoading() {
        LoadingDialog.hide(mLoadingDialog);
    }
}
