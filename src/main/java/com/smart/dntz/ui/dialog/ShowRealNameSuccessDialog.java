package com.smart.dntz.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.smart.dntz.R;

/**
 * An activity shown as a dialog: the real-name reward was paid. It outlives the form, which
 * finishes right after showing it.
 */
public class ShowRealNameSuccessDialog extends BaseActivity<IPresenter> {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, ShowRealNameSuccessDialog.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_real_name_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finish());
    }
}
