/*
 * Runs a sign-up form. The send-code view and the register button both first validate the phone
 * number through checkedPhone. Send-code then asks the presenter for an SMS code and starts the
 * view's countdown. Register checks the code, the password length and the agreement box before
 * calling presenter.register. The presenter answers through resetSendCodeView, which stops the
 * countdown, and onRegisterSuccess, which returns RESULT_OK and closes.
 */
package com.smart.dntz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smart.base.utils.PhoneNumberUtil;
import cn.smart.base.utils.StatusBarUtils;
import cn.smart.base.utils.ToastUtil;
import cn.smart.base.widget.VerifyCodeSendView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.di.component.DaggerRegisterComponent;
import com.smart.dntz.mvp.presenter.RegisterPresenter;

import contract.RegisterContract;

import module.RegisterModule;

/**
 * 注册: phone number, SMS code, a password and an optional invite code, with the agreement checked.
 * A success keeps the new account's token (the login page under it closes on the login event) and
 * closes this page.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    private EditText phoneEt;
    private EditText codeEt;
    private EditText passwordEt;
    private EditText inviteCodeEt;
    private CheckBox agreementCb;
    private VerifyCodeSendView sendCodeView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent.builder().appComponent(appComponent).registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, true);
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        phoneEt = findViewById(R.id.et_mobile_phone);
        codeEt = findViewById(R.id.et_verification_code);
        passwordEt = findViewById(R.id.password_et);
        inviteCodeEt = findViewById(R.id.invite_code_et);
        agreementCb = findViewById(R.id.agreement_cb);
        sendCodeView = findViewById(R.id.verification_code_send_view);
        // Sets the texts the view shows while counting down and once a resend is allowed.
        sendCodeView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        sendCodeView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        sendCodeView.setOnClickListener(v -> sendCode());
        findViewById(R.id.register_btn).setOnClickListener(v -> register());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /** The trimmed phone number when it is filled in and valid, else null after a toast. */
    @Nullable
    private String checkedPhone() {
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.phone_num_cannot_empty);
            return null;
        }
        if (!PhoneNumberUtil.isValidPhone(phone)) {
            ToastUtil.showToast(R.string.please_input_correct_phone_num);
            return null;
        }
        return phone;
    }

    private void sendCode() {
        String phone = checkedPhone();
        if (phone != null) {
            mPresenter.sendVerificationCode(phone);
            // The countdown starts as soon as the request is made, without waiting for the
            // presenter's answer; resetSendCodeView lets the presenter stop it early.
            sendCodeView.startCountDown();
        }
    }

    private void register() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        String code = codeEt.getText().toString().trim();
        // The password is trimmed, so spaces at either end are neither counted for length nor
        // sent.
        String password = passwordEt.getText().toString().trim();
        // The checks run in order and only the first failure is shown: empty code, empty password,
        // length out of range, then the unticked agreement.
        if (code.isEmpty()) {
            ToastUtil.showToast(R.string.input_verification_code_empty_err);
        } else if (password.isEmpty()) {
            ToastUtil.showToast(R.string.password_cannot_be_empty);
        } else if (password.length() < getResources().getInteger(R.integer.password_min_length)
                || password.length() > getResources().getInteger(R.integer.password_length)) {
            ToastUtil.showToast(R.string.password_illegal_error);
        } else if (!agreementCb.isChecked()) {
            ToastUtil.showToast(R.string.agree_agreement_first);
        } else {
            // The invite code is trimmed and may be empty. The arguments go in the order phone,
            // password, code, invite code.
            mPresenter.register(phone, password, code, inviteCodeEt.getText().toString().trim());
        }
    }

    @Override
    public void resetSendCodeView() {
        sendCodeView.stopCountDown();
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtil.showToast(R.string.register_success);
        // RESULT_OK tells a caller that started this page for a result that the account was
        // created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData has found the view.
        // Otherwise the countdown is stopped when the screen goes away.
        if (sendCodeView != null) {
            sendCodeView.stopCountDown();
        }
        super.onDestroy();
    }
}
