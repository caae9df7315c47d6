/*
 * Settings screen wired through Dagger to a presenter that performs logout and reports back
 * through this view. initData sets up every handler at once: back closes the screen, and the
 * permission entry opens a dialog whose confirm jumps to the system's app settings. Logout is
 * shown only when logged in; it calls the presenter, whose onLoggedOut callback closes the screen.
 */
package com.smart.dntz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smart.base.utils.AppSettingsUtils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.di.component.DaggerSettingsComponent;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.mvp.presenter.SettingsPresenter;
import com.smart.dntz.ui.dialog.PermissionListDialog;

import contract.SettingsContract;

import module.SettingsModule;

/**
 * 设置: the permissions the app uses (and the system settings to change them), and log out.
 */
public class SettingsActivity extends BaseActivity<SettingsPresenter> implements SettingsContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter. SettingsModule receives this activity as the view that onLoggedOut
        // and showMessage are called on.
        DaggerSettingsComponent.builder().appComponent(appComponent).settingsModule(new SettingsModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_setting);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_permission).setOnClickListener(v -> PermissionListDialog.showDialog(getSupportFragmentManager(),
                new PermissionListDialog.PermissionResultListener() {
                    @Override
                    public void onConfirm() {
                        AppSettingsUtils.openAppSettings(SettingsActivity.this);
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        View logout = findViewById(R.id.tv_logout);
        // Login state is read only here, so the button keeps this visibility even if the state
        // changes while the screen is open.
        logout.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(v -> mPresenter.logout());
    }

    @Override
    public void onLoggedOut() {
        finish();
    }

    /**
     * Presenter messages are not shown on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }
}
