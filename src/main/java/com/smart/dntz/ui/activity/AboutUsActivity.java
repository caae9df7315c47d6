/*
 * A static page with no presenter. setupActivityComponent injects nothing, initView supplies the
 * layout, and initData fills the title, the version line and two links that open H5 pages in
 * AgentWebActivity.
 */
package com.smart.dntz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.smart.dntz.BuildConfig;
import com.smart.dntz.R;
import com.smart.dntz.net.NetWorkManager;

/**
 * 关于我们: the app's version, the user agreement and the privacy policy.
 */
public class AboutUsActivity extends BaseActivity<IPresenter> {

    /**
     * Unlike AgentWebActivity.start, no new-task flag is added here, so the context is used as
     * given.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_about_us);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.mine_version, getString(R.string.app_name), BuildConfig.VERSION_NAME));
        // Both links pass a fixed title to AgentWebActivity.start, so the web page's own title is
        // never shown.
        findViewById(R.id.tv_user_agreement).setOnClickListener(v ->
                AgentWebActivity.start(NetWorkManager.UrlPaths.userAgreementUrl, getString(R.string.user_agreement)));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v ->
                AgentWebActivity.start(NetWorkManager.UrlPaths.privacyStatementUrl, getString(R.string.privacy_policy)));
    }
}
