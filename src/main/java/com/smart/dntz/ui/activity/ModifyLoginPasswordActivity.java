/*
 * Resets the login password by SMS code. The phone field is prefilled from the logged-in user; the
 * send-code button checks the number, asks the presenter to send a code and starts the button's
 * countdown. Confirm checks the two new-password fields locally and then hands phone, code and
 * password to the presenter. The presenter reports back through resetSendCodeView, which stops the
 * countdown, and onResetPasswordSuccess, which closes the screen. Two checkboxes show or hide the
 * password fields.
 */
package com.smart.dntz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smart.base.net.bean.UserBean;
import cn.smart.base.utils.PhoneNumberUtil;
import cn.smart.base.utils.StatusBarUtils;
import cn.smart.base.utils.ToastUtil;
import cn.smart.base.widget.VerifyCodeSendView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.R;
import com.smart.dntz.di.component.DaggerModifyLoginPasswordComponent;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.mvp.presenter.ModifyLoginPasswordPresenter;

import module.ModifyLoginPasswordModule;

import javax.inject.Inject;

import contract.ModifyLoginPasswordContract;

/*忘记密码、修改密码*/
public class ModifyLoginPasswordActivity extends BaseActivity<ModifyLoginPasswordPresenter> implements ModifyLoginPasswordContract.ModifyLoginPasswordView {

    @BindView(R.id.et_mobile_phone)
    public EditText etMobilePhone;

    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;

    @BindView(R.id.verification_code_send_view)
    public VerifyCodeSendView mVerificationCodeSendView;

    @BindView(R.id.et_new_password)
    public EditText etNewPassword;

    @BindView(R.id.cb_show_new_password)
    public AppCompatCheckBox cbShowNewPassword;

    @BindView(R.id.et_new_password_again)
    public EditText etNewPasswordAgain;

    @BindView(R.id.cb_show_new_password_again)
    public AppCompatCheckBox cbShowNewPasswordAgain;

    /**
     * Filled by the Dagger component in setupActivityComponent, which runs before any click can
     * reach onViewClicked.
     */
    @Inject
    public ModifyLoginPasswordPresenter presenter;

    private void bindListeners() {
        // The listeners are attached in code from initData rather than through annotations; both
        // delegate to the toggle methods below.
        cbShowNewPassword.setOnCheckedChangeListener((buttonView, isChecked) -> toggleNewPasswordVisibility(buttonView, isChecked));

        cbShowNewPasswordAgain.setOnCheckedChangeListener((buttonView, isChecked) -> toggleConfirmPasswordVisibility(buttonView, isChecked));
    }

    /**
     * Checked shows plain text and unchecked masks the field; swapping the transformation moves
     * the cursor back, so it is put at the end again, for example at position 8 for an 8-character
     * entry.
     */
    private void toggleNewPasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (!etNewPassword.getText().toString().isEmpty()) {
            etNewPassword.setSelection(etNewPassword.getText().toString().length());
        }
    }

    /**
     * Same behaviour as the new-password toggle, applied to the confirmation field.
     */
    private void toggleConfirmPasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            etNewPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etNewPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (!etNewPasswordAgain.getText().toString().isEmpty()) {
            etNewPasswordAgain.setSelection(etNewPasswordAgain.getText().toString().length());
        }
    }

    private void requestVerificationCode() {
        String mobileStr = etMobilePhone.getText().toString().trim();
        // The countdown starts as soon as the request is made, not when it succeeds; the presenter
        // can stop it through resetSendCodeView.
        if (checkPhoneNumber(mobileStr)) {
            presenter.sendVerificationCode(mobileStr);
            mVerificationCodeSendView.startCountDown();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyLoginPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Empty input is checked before format, so each case shows its own toast; it returns true only
     * when both checks pass.
     */
    private boolean checkPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(getString(R.string.phone_num_cannot_empty));
            return false;
        }
        if (!PhoneNumberUtil.isValidPhone(phoneNumber)) {
            ToastUtil.showToast(getString(R.string.please_input_correct_phone_num));
            return false;
        }
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, true);
        return R.layout.activity_modify_login_password;
    }

    @Override
    public void resetSendCodeView() {
        mVerificationCodeSendView.stopCountDown();
    }

    @Override
    public void onDestroy() {
        // Stopped before the screen is destroyed so the countdown does not keep running for a view
        // that is gone.
        mVerificationCodeSendView.stopCountDown();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.verification_code_send_view, R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.verification_code_send_view) {
            requestVerificationCode();
        } else if (id == R.id.btn_confirm) {
            // Both values are trimmed, so leading and trailing spaces count neither toward the
            // length nor the match.
            String newPassword = etNewPassword.getText().toString().trim();
            String confirmNewPassword = etNewPasswordAgain.getText().toString().trim();
            if (newPassword.isEmpty()) {
                ToastUtil.showToast(R.string.password_cannot_be_empty);
                return;
            }

            if (confirmNewPassword.isEmpty()) {
                ToastUtil.showToast(R.string.confirm_password_cannot_be_empty);
                return;
            }

            // Both bounds come from integer resources and are inclusive: if they were 6 and 20,
            // lengths 6 through 20 would pass and 5 or 21 would be rejected.
            if ((newPassword.length() < getResources().getInteger(R.integer.password_min_length)) || (newPassword.length() > getResources().getInteger(R.integer.password_length))) {
                ToastUtil.showToast(R.string.password_illegal_error);
                return;
            }

            // Checks run in order (empty, empty confirmation, length, match), and the first
            // failure shows its toast and stops.
            if (!newPassword.equals(confirmNewPassword)) {
                ToastUtil.showToast(R.string.password_different_error);
                return;
            }
            presenter.resetPassword(etMobilePhone.getText().toString().trim(), etVerificationCode.getText().toString().trim(), newPassword);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bindListeners();
        // Only a logged-in user has a number to prefill; otherwise the field starts empty and must
        // be typed.
        UserBean userBean = UserManager.getInstance().getUserInfo();
        if (userBean != null) {
            etMobilePhone.setText(userBean.getMobile());
        }
        // Sets the texts the send-code button shows during and after its countdown.
        mVerificationCodeSendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        mVerificationCodeSendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyLoginPasswordComponent.builder().appComponent(appComponent).modifyLoginPasswordModule(new ModifyLoginPasswordModule(this)).build().inject(this);
    }

    @Override
    public void onResult(String s) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onResetPasswordSuccess() {
        // Closes the screen after a successful reset, then shows the success toast.
        finish();
        ToastUtil.showToast(R.string.reset_password_success);
    }
}
