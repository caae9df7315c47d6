package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.smart.dntz.R;

/**
 * Stand-in for the MVPArms fork's {@code SingleFragmentActivity}: a title bar ({@code iv_back},
 * {@code tv_title}) above a container that hosts the fragment from {@link #createFragment()}.
 */
public abstract class SingleFragmentActivity extends BaseActivity<IPresenter> {

    /** Creates the fragment to host; called once, not again when the system restores it. */
    public abstract Fragment createFragment();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.arms_activity_single_fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getSupportFragmentManager().findFragmentById(R.id.arms_fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.arms_fragment_container, createFragment())
                    .commit();
        }
    }
}
