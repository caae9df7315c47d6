/*
 * Runs a real-name verification screen: the user enters name, ID number, bank card, bank and
 * phone, requests an SMS code and submits. If an existing record loads, the fields are locked and
 * the submit button unbinds the record instead. Clicks arrive through onViewClicked, are checked
 * here and passed to the injected presenter. The presenter answers through the contract callbacks
 * such as showRealNameInfo, showBankList, onBankCardRecognized, onRealNameSuccess and
 * onFinishSuccess. The bound flag chooses between submit and unbind, and between closing and
 * showing the retention overlay. The loading and loadingPending flags let a dialog dismissal that
 * cannot run while state is saved be retried in onPostResume.
 */
package com.smart.dntz.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smart.base.utils.AppSettingsUtils;
import cn.smart.base.utils.PhoneNumberUtil;
import cn.smart.base.utils.StatusBarUtils;
import cn.smart.base.utils.ToastUtil;
import cn.smart.base.widget.ConfirmCancelDialog;
import cn.smart.base.widget.VerifyCodeSendView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.orhanobut.logger.Logger;
import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.BankBean;
import com.smart.dntz.bean.BankCardVerifyBean;
import com.smart.dntz.bean.RealNameInfo;
import com.smart.dntz.di.component.DaggerNameCertificationComponent;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.mvp.presenter.NameCertificationPresenter;
import com.smart.dntz.ui.dialog.BankSelectDialog;
import com.smart.dntz.ui.dialog.InformPermissionDialog;
import com.smart.dntz.ui.dialog.ShowRealNameSuccessDialog;
import com.smart.dntz.utils.PermissionUtils;
import com.smart.dntz.utils.ValidatorUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import module.NameCertificationModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import contract.NameCertificationContract;

/**
 * 实名认证
 */
@Route(extras = 1, path = "/account/realname/authentication")
public class NameCertificationActivity extends BaseActivity<NameCertificationPresenter> implements NameCertificationContract.View {


    /**
     * Filled by setupActivityComponent. Most presenter calls here use this field, while the
     * card-scan callback goes through the base class's mPresenter.
     */
    @Inject
    public NameCertificationPresenter presenter;
    @BindView(R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.real_name_et)
    public EditText realNameEt;
    @BindView(R.id.identity_num_et)
    public EditText identityNumEt;
    @BindView(R.id.bank_card_num_et)
    public EditText bankCardNumEt;
    @BindView(R.id.phone_et)
    public EditText phoneEt;
    @BindView(R.id.bank_name_tv)
    public TextView bankNameTv;
    @BindView(R.id.sms_code_et)
    public EditText smsCodeEt;
    @BindView(R.id.sms_code_layout)
    public View smsCodeLayout;
    @BindView(R.id.verification_code_send_view)
    public VerifyCodeSendView verificationCodeSendView;
    @BindView(R.id.scan_bank_card_iv)
    public ImageView scanBankCardIv;
    @BindView(R.id.bind_card_tips_iv)
    public ImageView bindCardTipsIv;
    @BindView(R.id.submit_btn)
    public TextView submitBtn;
    @BindView(R.id.real_name_float_layout)
    public RelativeLayout realNameFloatLayout;
    @BindView(R.id.scrollView_root)
    public NestedScrollView scrollViewRoot;
    @BindView(R.id.tips_title_tv)
    public TextView tipsTitleTv;
    @BindView(R.id.tips_content_tv)
    public TextView tipsContentTv;

    /**
     * Set from the bank dialog, from a scan result, or from a loaded record. While it is null,
     * submitRealName refuses to submit.
     */
    private Integer bankId = null;
    /**
     * True only after showRealNameInfo delivers an existing record, and cleared by onQueryFailed.
     * It switches the submit button to unbinding and lets back close the screen directly.
     */
    private boolean bound;
    /**
     * Cached bank list. Null means it has not been fetched yet, so selectBank asks the presenter
     * first and the dialog opens only when showBankList arrives.
     */
    private ArrayList<BankBean> bankList;

    /**
     * Created on the first scan request and reused after that.
     */
    private RxPermissions rxPermissions;

    /**
     * True while a loading dialog opened by showLoading is still up. loadingPending marks a
     * dismissal that had to be deferred.
     */
    private boolean loading;
    private boolean loadingPending;

    /**
     * Callback for the card-capture plugin. Only success is handled: the recognized number goes to
     * the presenter, which answers through onBankCardRecognized. Cancel, failure and denial leave
     * the form unchanged.
     */
    private MLBcrCapture.Callback bcrCallback = new MLBcrCapture.Callback() {
        @Override
        public void onSuccess(MLBcrCaptureResult bankcardResult) {
            Logger.d("bankcardResult:" + bankcardResult.getNumber());
            // Capture can finish after the screen has closed, in which case no recognition request
            // is sent.
            if (!isAlive()) return;
            mPresenter.recognizeBankCard(bankcardResult.getNumber());
        }

        @Override
        public void onCanceled() {
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
        }

        @Override
        public void onDenied() {
        }
    };

    /**
     * Not finishing and not destroyed. It guards UI work that runs from asynchronous callbacks.
     */
    private boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * 页面存活且FragmentManager状态允许操作对话框时才返回true
     */
    private boolean canShowDialog() {
        // isStateSaved becomes true after onSaveInstanceState, and dialog fragment transactions
        // then throw IllegalStateException.
        return isAlive() &&
                !getSupportFragmentManager().isStateSaved();
    }

    /**
     * Shows a toast and returns false for an empty number or one that PhoneNumberUtil rejects.
     * Only sendSmsCode uses this; submitRealName runs its own checks.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getString(R.string.phone_num_cannot_empty));
            return false;
        }
        if (!PhoneNumberUtil.isValidPhone(phone)) {
            ToastUtil.showToast(getString(R.string.please_input_correct_phone_num));
            return false;
        }
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout id for the base class to inflate, after switching the status bar to
        // dark icons.
        StatusBarUtils.setLightStatusBar(this, true);
        return R.layout.activity_name_certification;
    }

    /**
     * Listener handed to BankSelectDialog. The stored id is what submitRealName sends with the
     * form.
     */
    private void onBankSelected(BankBean bankBean) {
        bankId = bankBean.getBankId();
        bankNameTv.setText(bankBean.getBankName());

    }

    @Override
    public void onFinishSuccess() {
        // Called once the unbind request succeeds. RESULT_OK reaches a caller that opened the
        // screen through startForResult.
        ToastUtil.showToast("实名认证解绑成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void hideLoading() {
        // The form is restored even when no dialog is tracked, because showLoading hid it.
        if (!isAlive()) return;
        scrollViewRoot.setVisibility(View.VISIBLE);
        // There is nothing to dismiss if showLoading never actually displayed the dialog.
        if (!loading) {
            return;
        }
        // 当前无法关闭加载框时，延后到onPostResume中再关闭
        if (!canShowDialog()) {
            loadingPending = true;
            return;
        }
        dismissLoadingSafely();
    }

    /**
     * If the base dismissal throws, both flags stay set so onPostResume can retry. Only a
     * dismissal that succeeds clears them.
     */
    private void dismissLoadingSafely() {
        try {
            super.hideLoading();
        } catch (IllegalStateException e) {
            loadingPending = true;
            return;
        }
        loadingPending = false;
        loading = false;
    }

    @Override
    public void resetSendCode() {
        // Lets the presenter take the send view out of its countdown.
        verificationCodeSendView.stopCountDown();
    }

    @Override
    public void onQueryFailed(String error) {
        // The form stays editable, and back keeps showing the retention overlay.
        bound = false;
    }

    @Override
    public void onBankCardRecognized(BankCardVerifyBean bankBean, String bankCardNum) {
        bankId = bankBean.getBankId();
        bankNameTv.setText(bankBean.getBankName());
        bankCardNumEt.setText(bankCardNum);
    }

    @Override
    public void showRealNameInfo(RealNameInfo realNameInfo) {
        // Locked mode disables every identity field and hides the SMS, scan and tip controls. The
        // submit button becomes unbind, and bankId comes from the record.
        bound = true;
        realNameEt.setText(realNameInfo.getName());
        identityNumEt.setText(realNameInfo.getIdCardNum());
        bankCardNumEt.setText(realNameInfo.getBankCardNum());
        bankNameTv.setText(realNameInfo.getBankName());
        phoneEt.setText(realNameInfo.getBankMobile());
        phoneEt.setEnabled(false);
        realNameEt.setEnabled(false);
        identityNumEt.setEnabled(false);
        bankCardNumEt.setEnabled(false);
        bankNameTv.setEnabled(false);
        bankId = realNameInfo.getBankId();
        smsCodeLayout.setVisibility(View.GONE);
        scanBankCardIv.setVisibility(View.GONE);
        bindCardTipsIv.setVisibility(View.GONE);
        submitBtn.setText(R.string.real_name_unbind);
    }

    /**
     * 未实名时先显示挽留浮层
     */
    @Override
    public void onBackPressed() {
        // While not bound, the overlay's continue_btn hides it again and give_up_btn finishes the
        // screen. Back alone therefore never closes an unverified screen.
        if (!bound) {
            realNameFloatLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the send view's countdown before the base teardown runs.
        verificationCodeSendView.stopCountDown();
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Retries a dismissal deferred by hideLoading or dismissLoadingSafely. If state is still
        // saved, loadingPending stays true for the next resume.
        if (loadingPending) {
            if (canShowDialog()) {
                dismissLoadingSafely();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.scan_bank_card_iv, R.id.verification_code_send_view, R.id.submit_btn, R.id.give_up_btn, R.id.continue_btn, R.id.bank_name_tv})
    public void onViewClicked(View view) {
        // Each branch acts first and then logs its analytics events. Back and give-up share the
        // same event name.
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as onBackPressed, except that a bound screen calls finish directly.
                if (!bound) {
                    realNameFloatLayout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                EventTracker.trackEvent(this, "realname_back_click");
                break;
            case R.id.scan_bank_card_iv:
                scanBankCard();
                EventTracker.trackEvent(this, "realname_scan_bank_card_click");
                break;
            case R.id.verification_code_send_view:
                sendSmsCode();
                EventTracker.trackEvent(this, "first_realname_msg_event");
                EventTracker.trackEvent(this, "realname_send_code_click");
                break;
            case R.id.submit_btn:
                // bound chooses between first submission and unbinding, which are tracked with
                // different "type" values.
                if (!bound) {
                    submitRealName();
                    EventTracker.trackEvent(this, "first_realname_event");
                    EventTracker.trackEvent(this, "realname_commit_click", "type", "first");
                } else {
                    submitReset();
                    EventTracker.trackEvent(this, "realname_commit_click", "type", "reset");
                }
                break;
            case R.id.continue_btn:
                realNameFloatLayout.setVisibility(View.GONE);
                EventTracker.trackEvent(this, "realname_continue_click");
                break;
            case R.id.give_up_btn:
                finish();
                EventTracker.trackEvent(this, "realname_back_click");
                break;
            case R.id.bank_name_tv:
                selectBank();
                EventTracker.trackEvent(this, "realname_bank_name_click");
                break;
        }
    }

    private void submitReset() {
        // Unbinding sends no form data from here.
        presenter.reset();
    }

    private void scanBankCard() {
        // The explanation dialog matches whichever permissions are still denied. When both are
        // granted no dialog appears, but the request still runs and its result starts the capture.
        boolean cameraDenied = PermissionUtils.isPermissionDenied(this, Manifest.permission.CAMERA);
        boolean storageDenied = PermissionUtils.isPermissionDenied(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (cameraDenied && storageDenied) {
            InformPermissionDialog.show(getSupportFragmentManager(), "相机/读取手机存储使用权限说明:", "用于扫码银行卡,读取本地银行卡图片场景");
        } else if (cameraDenied) {
            InformPermissionDialog.show(getSupportFragmentManager(), "相机使用权限说明:", "用于扫码银行卡场景");
        } else if (storageDenied) {
            InformPermissionDialog.show(getSupportFragmentManager(), "读取手机存储使用权限说明:", "用于读取本地银行卡图片场景");
        }
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // requestEachCombined emits one combined Permission. It is granted only if both are
        // granted, and shouldShowRequestPermissionRationale is false when a denial is permanent.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Permission permission) throws Exception {
        // Closes the explanation dialog whatever the outcome.
        InformPermissionDialog.close();
        Logger.d(permission.toString());
        // A grant starts the capture. A denial that can still be asked again does nothing, and a
        // permanent denial shows a dialog whose confirm button opens the app's settings page.
        if (permission.granted) {
            captureBankCard(bcrCallback);
        } else if (!permission.shouldShowRequestPermissionRationale) {
            //不再提示权限时的展示对话框。
            ConfirmCancelDialog confirmDialog = ConfirmCancelDialog.newInstance(getString(R.string.tips),
                    getString(R.string.permission_setting_prompt, "「存储」"),
                    getString(R.string.permission_setting_open),
                    getString(R.string.cancel));
            confirmDialog.setConfirmListener(new ConfirmCancelDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AppSettingsUtils.openAppSettings(NameCertificationActivity.this);
                }

                @Override
                public void onCancel() {

                }
            });
            confirmDialog.show(getSupportFragmentManager(), "ConfirmCancelDialog");
        }
    }

    private void captureBankCard(MLBcrCapture.Callback callback) {
        // A fresh capture object is built from this config for every scan.
        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory().setOrientation(0).create();
        MLBcrCapture bankcardCapture = MLBcrCaptureFactory.getInstance().getBcrCapture(config);
        bankcardCapture.captureFrame(this, callback);
    }

    private void selectBank() {
        if (bankList == null) {
            presenter.loadBankList();
        } else {
            showBankDialog();
        }
    }

    private void sendSmsCode() {
        // Name, ID and card are only checked for emptiness here; full validation waits for
        // submitRealName. Focus and the keyboard move to the SMS field before the phone check, so
        // an invalid phone still leaves focus there.
        String realName = realNameEt.getText().toString().trim();
        String identityNum = identityNumEt.getText().toString().trim();
        String bankCardNum = bankCardNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast(R.string.input_real_name_hint);
            return;
        }
        if (TextUtils.isEmpty(identityNum)) {
            ToastUtil.showToast(R.string.input_identity_number_hint);
            return;
        }
        if (TextUtils.isEmpty(bankCardNum)) {
            ToastUtil.showToast(R.string.input_bank_card_num_hint);
            return;
        }

        smsCodeEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(smsCodeEt, InputMethodManager.SHOW_IMPLICIT);

        if (!checkPhone(phoneEt.getText().toString().trim())) {
            return;
        }

        presenter.sendSms();
        // The countdown starts as soon as the request is handed off, without waiting for a reply.
        // resetSendCode can stop it.
        verificationCodeSendView.startCountDown();
    }

    private void showBankDialog() {
        BankSelectDialog.show(getSupportFragmentManager(), bankList, this::onBankSelected);
    }

    @Override
    public void showBankList(List<BankBean> bankBeanList) {
        // Copies into an ArrayList to match the cache field's type. selectBank will reuse this
        // copy and skip the network from then on.
        bankList = new ArrayList<>(bankBeanList);
        showBankDialog();
    }

    @Override
    public void onRealNameSuccess() {
        // The reward dialog and toast appear when the stored user info reports isFirstPay as
        // false; otherwise only a plain success toast is shown. Both paths return RESULT_OK and
        // finish.
        if (!UserManager.getInstance().getUserInfo().isFirstPay()) {
            ShowRealNameSuccessDialog.show(this);
            ToastUtil.showToast("已实名认证,5元奖励已发放");
        } else {
            ToastUtil.showToast("实名认证绑定成功");
        }
        setResult(Activity.RESULT_OK);
        EventTracker.trackEvent(this, "realname_finish_event");
        finish();
    }

    @Override
    public void showTips(String tips) {
        // Null or empty tips hide both the title and the content.
        if (TextUtils.isEmpty(tips)) {
            tipsTitleTv.setVisibility(View.GONE);
            tipsContentTv.setVisibility(View.GONE);
        } else {
            tipsTitleTv.setVisibility(View.VISIBLE);
            tipsContentTv.setVisibility(View.VISIBLE);
            tipsContentTv.setText(tips);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void showLoading() {
        // When state is saved the whole call is skipped and loading stays false, so a later
        // hideLoading only restores the form.
        if (!isAlive()) return;
        if (!canShowDialog()) {
            return;
        }
        scrollViewRoot.setVisibility(View.GONE);
        // A new dialog replaces any dismissal that was still deferred.
        loadingPending = false;
        loading = true;
        // If showing the dialog throws, the flag and the form are put back so the screen stays
        // usable.
        try {
            showLoading(R.string.waiting, true);
        } catch (IllegalStateException e) {
            loading = false;
            scrollViewRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the record query straight away. Its result either locks the screen or leaves it
        // editable.
        mTitleTv.setText(R.string.certification);
        presenter.loadRealNameInfo();
        verificationCodeSendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        verificationCodeSendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        EventTracker.trackEvent(this, "realname_visit_event");
    }

    /**
     * Checks run in a fixed order: SMS code, name, ID, phone, card, bank. Each stops at the first
     * failure with one toast. For example, with a code and name filled in but an ID that
     * validateIdCard rejects, only that message shows and the phone is never checked.
     */
    private void submitRealName() {
        String smsCode = smsCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast(R.string.hint_please_input_verification_code);
            return;
        }
        String realName = realNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showToast(R.string.input_real_name_hint);
            return;
        }
        String identityNum = identityNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(identityNum)) {
            ToastUtil.showToast(R.string.input_identity_number_hint);
            return;
        }
        String validError = ValidatorUtils.validateIdCard(identityNum);
        if (validError != null) {
            ToastUtil.showToast(validError);
            return;
        }

        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.hint_please_input_phone_number);
            return;
        }
        validError = ValidatorUtils.validatePhone(phone);
        if (validError != null) {
            ToastUtil.showToast(validError);
            return;
        }

        String bankCardNum = bankCardNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(bankCardNum)) {
            ToastUtil.showToast(R.string.input_bank_card_num_hint);
            return;
        }
        validError = ValidatorUtils.validateBankCard(bankCardNum);
        if (validError != null) {
            ToastUtil.showToast(validError);
            return;
        }

        if (bankId == null) {
            ToastUtil.showToast(R.string.select_bank_hint);
            return;
        }
        // bankId and the SMS code travel as separate arguments rather than inside the info object.
        RealNameInfo info = new RealNameInfo();
        info.setBankMobile(phone);
        info.setName(realName);
        info.setIdCardNum(identityNum);
        info.setBankCardNum(bankCardNum);
        presenter.submitRealName(info, bankId, smsCode);
    }

    public static void startForResult(Activity activity, int requestCode) {
        ARouter.getInstance()//
                .build("/account/realname/authentication")//
                .navigation(activity, requestCode);
    }

    /**
     * Opens the same route without expecting a result.
     */
    public static void launch() {
        ARouter.getInstance()//
                .build("/account/realname/authentication")//
                .navigation();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this view handed to the module, then injects the presenter
        // field.
        DaggerNameCertificationComponent.builder()
                .appComponent(appComponent)
                .module(new NameCertificationModule(this))
                .build()
                .inject(this);
    }
}
