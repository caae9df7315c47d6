/*
 * Runs the phone-number login page. It offers a code or password form and a one-tap carrier login
 * through the OneLogin SDK, and it reports success as RESULT_OK before the page finishes. The
 * loginWay field decides which form fields show and which presenter call a login click makes; both
 * paths check the phone number and the agreement checkbox first. onCreate must run before
 * startOneLogin, because it creates the background "oneLogin" thread whose handler
 * OneLoginCallback uses to submit the token, and onDestroy quits that thread. The presenter
 * answers through the LoginContract.View callbacks, and EventBus events can close the page or
 * refresh the coupon text.
 */
package com.smart.dntz.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smart.base.utils.DensityUtil;
import cn.smart.base.utils.DeviceUtils;
import cn.smart.base.utils.PhoneNumberUtil;
import cn.smart.base.utils.SpUtils;
import cn.smart.base.utils.StatusBarUtils;
import cn.smart.base.utils.ToastUtil;
import cn.smart.base.widget.ConfirmCancelDialog;
import cn.smart.base.widget.VerifyCodeSendView;
import cn.smart.chart.util.DisplayUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.ProtocolShakeStyle;
import com.geetest.onelogin.config.UserInterfaceStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.view.GTContainerWithLifecycle;
import com.geetest.onelogin.view.GTGifView;
import com.geetest.onelogin.view.GTVideoView;
import com.geetest.onelogin.view.LoadingImageView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.App;
import com.smart.dntz.MainActivity;
import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.ThreeNewRegisterCouponBean;
import com.smart.dntz.constant.CheckCodeType;
import com.smart.dntz.di.component.DaggerLoginComponent;
import com.smart.dntz.manager.ConfigManager;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.mvp.presenter.LoginPresenter;
import com.smart.dntz.net.NetWorkManager;
import com.smart.dntz.utils.AppUtils;

import config.OneLoginConfigs;

import contract.LoginContract;

import event.NewRegisterCouponEvent;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import module.LoginModule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import event.LoginStatusEvent;

/**
 * 登录注册页
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Current form mode, either phoneCodeLoginWay or passwordLoginWay, and the page opens in code
     * mode. switchLoginWay flips it, updateLoginWayViews shows the matching fields, and
     * onLoginClicked reads it to choose submitPhoneCodeLogin or submitPasswordLogin.
     */
    private int loginWay = phoneCodeLoginWay; //登录方式：代码登录,密码登录
    private final static int phoneCodeLoginWay = 0; //验证码登录方式
    private final static int passwordLoginWay = 1;


    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.top_img)
    public View topImg;

    @BindView(R.id.input_layout)
    public View inputView;
    //手机号
    @BindView(R.id.phone_et)
    public EditText phoneEt;
    // 验证码
    @BindView(R.id.verification_code_layout)
    public RelativeLayout verificationCodeLayout;
    @BindView(R.id.verification_code_et)
    public EditText verificationCodeEt;
    @BindView(R.id.verification_code_send_view)
    public VerifyCodeSendView verificationCodeSendView;

    @BindView(R.id.invite_code_layout)
    public RelativeLayout inviteCodeLayout;
    //邀请码输入
    @BindView(R.id.invite_code_et)
    public EditText inviteCodeEt;
    //密码
    @BindView(R.id.password_layout)
    public RelativeLayout passwordLayout;
    @BindView(R.id.password_et)
    public EditText passwordEt;
    @BindView(R.id.show_password_cb)
    public CheckBox showPasswordCb;

    @BindView(R.id.forget_password_tv)
    public TextView forgetPasswordTv;
    @BindView(R.id.register_tv)
    public TextView registerTv;
    @BindView(R.id.login_way_tv)
    public TextView loginWayTv;

    @BindView(R.id.agreement_tv)
    public TextView agreementTv;
    @BindView(R.id.dialog_agreement_content)
    public TextView dialogAgreementContent;
    @BindView(R.id.agreement_cb)
    public CheckBox agreementCb;
    @BindView(R.id.login_coupon_amount_tv)
    public TextView loginCouponAmountTv;
    @BindView(R.id.top_coupon_amount_tv)
    public TextView topCouponAmountTv;

    @BindView(R.id.root_view)
    public View rootView;

    @BindView(R.id.login_float_layout)
    public RelativeLayout loginFloatLayout;

    @BindView(R.id.login_agreement_float_layout)
    public RelativeLayout loginAgreementFloatLayout;

    /**
     * Filled by Dagger in setupActivityComponent. sendVerificationCode uses this field, while the
     * login calls go through mPresenter from BaseActivity.
     */
    @Inject
    public LoginPresenter presenter;

    private final boolean tokenPending = false;

    // 键盘是否已显示
    private boolean keyboardShown = false;



    /**
     * Turns on dark status-bar icons, then returns the layout id that BaseActivity inflates for
     * this page.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, true);
        return R.layout.activity_login_new;
    }



    public static final String LOG_TAG = "Geetest_OneLogin";

    public static final int THEME_FULL_SCREEN = 0;//主题为全屏方式
    public static final int THEME_DIALOG = 1;//主题为Dialog方式
    public static final int THEME_STATUS_BAR = 2;//主题为透明状态栏方式
    private final Handler mainHandler=new Handler(Looper.getMainLooper());
    /**
     * Handler on the "oneLogin" HandlerThread; it stays null until onCreate creates it.
     * OneLoginCallback.onResult posts the token login onto it, and onDestroy quits its looper.
     */
    private  Handler oneLoginHandler;
    /**
     * Detects an on-screen navigation bar by comparing the full display size with the size the app
     * window gets, and any gap in width or height counts. For example, real metrics of 1080x2340
     * against app metrics of 1080x2214 give a 126 px height gap, so it returns true.
     */
    public boolean hasNavigationBar() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        int height1 = dm.heightPixels;
        int width1 = dm.widthPixels;

        dm = new DisplayMetrics();
        display.getMetrics(dm);
        int height2 = dm.heightPixels;
        int width2 = dm.widthPixels;
        return width1 - width2 > 0 || height1 - height2 > 0;
    }

    /**
     * Reads the system dimension navigation_bar_height in pixels. It returns 0 when that resource
     * is missing or hasNavigationBar finds no bar, so the theme offsets are shifted only when a
     * bar takes space.
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0 && hasNavigationBar()) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }


    /**
     * Builds the OneLogin auth-page look for one theme code; startOneLogin asks for THEME_DIALOG.
     * Vertical offsets are in dp, and most subtract navBarHeight so content moves up by the bar's
     * height. Any code not in the switch falls through to a minimal builder with just the loading
     * image and the back arrow.
     */
    private OneLoginThemeConfig buildOneLoginTheme(int themeCode) {

        /* 登录按钮背景图片 */
        String logBtnImgPath = "gt_one_login_btn";
        String logBtnCheckedImgPath = "gt_one_login_btn_unchecked";

        /* 返回键 */
        String authNavBackImgPath = "gt_one_login_ic_chevron_left_black";
        String dialogCloseImgPath = "login_close";

        String bgImgPath = "bg_dialog";
        String loadingImgPath = "loading_icon";

        /* checkbox 未选中和选中图片 */
        String uncheckedImgPath = "gt_one_login_unchecked";
        String checkedImgPath = "gt_one_login_checked";

        /* Loading 图片路径 */
        String loadingPath = "umcsdk_load_dot_white";

        // Screen size in pixels. The width feeds the full-screen dialog width, while the height is
        // only logged.
        int authPageWidth = getResources().getDisplayMetrics().widthPixels;
        int authPageHeight = getResources().getDisplayMetrics().heightPixels;
        Log.i(LOG_TAG, "display width:" + authPageWidth + " height:" + authPageHeight);

        // The full-screen theme uses the screen width converted to dp, a fixed 500 dp height and
        // offset 0,0.
        int dialogWidth = DisplayUtil.px2dp(LoginActivity.this, authPageWidth);
        int dialogHeight = 500;
        int dialogX = 0;
        int dialogY = 0;
        // Navigation bar height converted to dp, or 0 without a bar. If the bar is 126 px and
        // px2dp yields 42, the dialog theme puts its logo at 95 - 42 = 53 and its login button at
        // 210 - 42 = 168.
        int navBarHeight = DisplayUtil.px2dp(LoginActivity.this, getNavigationBarHeight());


        switch (themeCode) {
            case THEME_FULL_SCREEN:

                return new OneLoginThemeConfig.Builder()
                        .setDialogTheme(true, dialogWidth, dialogHeight, dialogX, dialogY, true, true)
                        .setNavigationBar(Color.BLACK, UserInterfaceStyle.UNSPECIFIED, false)
                        .setAuthBGImgPath(bgImgPath)
                        .setAuthNavLayout(R.color.main_tab_text_press, 49, true, false)
                        .setAuthNavTextView("一键登录", Color.WHITE, 17, false,
                                "服务条款", Color.BLACK, 17)
                        .setAuthNavReturnImgView(authNavBackImgPath, 40, 40, false, 8)
                        .setLogoImgView("gt_one_login_logo", 71, 71, false, 125 - navBarHeight, 0, 0)
                        .setSloganView(R.color.GOLColorGray, 10, 370 - navBarHeight, 0, 0)
                        .setNumberView(R.color.GOLColorNumberText, 24, 200 - navBarHeight, 0, 0)
                        .setSwitchView("其他方式登入", R.color.main_tab_text_press, 14,
                                false, 249 - navBarHeight, 0, 0)
                        .setLogBtnLayout(logBtnImgPath, logBtnCheckedImgPath, 290, 45, 310 - navBarHeight, 0, 0)
                        /*
                         * 登录按钮文本设置
                         */
                        .setLogBtnTextView("一键登录", Color.WHITE, 18)
                        /*
                         * 登录按钮loading设置
                         */
                        .setLogBtnLoadingView(loadingPath, 20, 20, 12)
                        .setPrivacyUnCheckedToastText(false, "")
                        /*
                         * 隐私栏checkBox选中图片
                         */
                        .setPrivacyCheckBox(uncheckedImgPath, checkedImgPath, false, 24, 24, 2)
                        /*
                         * 隐私协议布局设置
                         */
                        .setPrivacyLayout(256, 0, 18, 0, true)
                        /*
                         * 隐私栏文字设置，包含 正常与点击文字的颜色
                         */
                        .setPrivacyClauseView(R.color.GOLColorGray, R.color.main_tab_text_press, 12)
                        .setPrivacyTextView("登录即同意", "和", "、", "并使用本机号码登录")
                        .build();

            // Dialog theme used by startOneLogin: a fixed 318 x 440 dialog, no slogan, and a close
            // icon in place of the back arrow. Its privacy line has one clause that links to the
            // privacy statement URL and uses a horizontal shake style.
            case THEME_DIALOG:
                return new OneLoginThemeConfig.Builder()
                        .setDialogTheme(true, 318, 440, 0, 0, false, true)
                        .setAuthBGImgPath(bgImgPath)
                        .setSlogan(false)
                        .setAuthNavReturnImgView(dialogCloseImgPath, 16, 16, false, 280)
                        //  Logo图片
                        .setLogoImgView("gt_one_login_logo", 290, 96, false, 95 - navBarHeight, 0, 0)
                        //  号码栏样式
                        .setNumberView(R.color.GOLColorNumberText, 24, 158 - navBarHeight, 0, 0)
                        //  切换账号
                        .setSwitchView("账号密码登录/注册", R.color.main_tab_text_press, 14,
                                false, 280 - navBarHeight, 0, 0)
                        //登录按钮
                        .setLogBtnLayout(logBtnImgPath, logBtnCheckedImgPath, 290, 45, 210 - navBarHeight, 0, 0)
                        .setLogBtnTextView("本机号码一键登录", Color.WHITE, 18)
                        .setLogBtnLoadingView(loadingPath, 20, 20, 12)
                        .setPrivacyLayout(256, 0, 45, 0, true)
                        .setPrivacyCheckBox(uncheckedImgPath, checkedImgPath, false, 24, 24, 2)
                        .setPrivacyClauseView(R.color.GOLColorGray, R.color.main_tab_text_press, 12)
                        .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.defaultFromStyle(Typeface.NORMAL))
                        .setPrivacyClauseTextStrings("我已阅读并同意", "隐私政策", NetWorkManager.UrlPaths.privacyStatementUrl,"","和","","","并使用本机号码登录")
                        .setPrivacyAddFrenchQuotes(true)
                        .setProtocolShakeStyle(ProtocolShakeStyle.SHAKE_HORIZONTAL)
                        .build();
            // Transparent status bar theme. Here the login button, switch text and privacy layout
            // use fixed offsets, so only the slogan is moved by navBarHeight.
            case THEME_STATUS_BAR:
                return new OneLoginThemeConfig.Builder()
                        .setStatusBar(0, UserInterfaceStyle.UNSPECIFIED, true)
                        .setSlogan(true)
                        .setSloganText(getString(R.string.one_login_title, getString(R.string.app_name)))
                        .setSloganView(R.color.GOLColorNumberText,26,180-navBarHeight,0,0)

                        .setAuthNavReturnImgView(authNavBackImgPath,40,40,false,8)

                        .setLogBtnLayout(logBtnImgPath,logBtnCheckedImgPath, 290,45,290,0,0)
                        .setLogBtnTextView("一键登录",Color.WHITE,18)
                        .setLogBtnLoadingView(loadingPath, 20,20,12)
                        .setSwitchView("账号密码登入",R.color.color_1B48DD,14,false,250,0,0)
                        .setPrivacyLayout(280,400, 0,0,true)
                        .setPrivacyCheckBox(uncheckedImgPath,checkedImgPath,false,9,9,2)
                        .setPrivacyClauseView(Color.parseColor("#80838A"),Color.parseColor("#FFC800"),12)
                        .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.defaultFromStyle(Typeface.NORMAL))
                        .setPrivacyClauseTextStrings("我已阅读并同意", "隐私政策", NetWorkManager.UrlPaths.privacyStatementUrl,"","和","","","并使用本机号码登录")
                        .setPrivacyAddFrenchQuotes(true)
                        .setProtocolShakeStyle(ProtocolShakeStyle.SHAKE_HORIZONTAL)
                        .build();
            default:
                break;
        }

        // Fallback for theme codes the switch does not handle.
        return new OneLoginThemeConfig.Builder()
                .setLogBtnLoadingView(loadingImgPath, 20, 20, 12)//配置自定义loading图片
                .setAuthNavReturnImgView(authNavBackImgPath, 40, 40, false, 8)
                .build();
    }


    /** 点击登录事件*/
    private void onLoginClicked() {
        // The number is trimmed before checking, so surrounding spaces do not fail the format
        // test. Validation runs before the mode check, so both forms share it.
        String phoneNumber = phoneEt.getText().toString().trim();
        if (!validatePhoneNumber(phoneNumber)) {
            return;
        }

        if (loginWay == phoneCodeLoginWay) {
            submitPhoneCodeLogin(phoneNumber);
        } else {
            submitPasswordLogin(phoneNumber);
        }
    }

    /** 校验手机号码格式*/
    private boolean validatePhoneNumber(String phone) {
        // Empty and badly formed numbers each show their own toast and return false, and callers
        // stop at the first failure.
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

    /**
     * Created on first use in showLoadingDialog and reused after that.
     */
    private Dialog loadingDialog;

    /** 显示加载中对话框*/
    private void showLoadingDialog() {
        // The ProgressDialog is made once with an empty title. A second show while it is up is
        // skipped, so repeated startOneLogin calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setTitle("");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
    /** 关闭加载中对话框*/
    private void dismissLoadingDialog() {
        // Does nothing when the dialog was never made or is already hidden, so onPause, onStop and
        // the OneLogin callbacks can all call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**验证码登录*/
    private void submitPhoneCodeLogin(String phoneNumber) {
        // Checks run in order. An empty code shows a toast, then an unchecked agreement shows the
        // agreement overlay instead of logging in. The invite code may be empty and is passed as
        // it is.
        String verificationCode = verificationCodeEt.getText().toString().trim();
        String inviteCode = inviteCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtil.showToast(R.string.input_verification_code_empty_err);
            return;
        }
        // The overlay's agree button ticks this checkbox and calls onLoginClicked again, so the
        // login resumes after consent.
        if (!agreementCb.isChecked()) {
            loginAgreementFloatLayout.setVisibility(View.VISIBLE);
            return;
        }
        mPresenter.loginByCode(phoneNumber, verificationCode, inviteCode);
    }

    /**登录方式切换*/
    private void switchLoginWay() {
        // Each switch is logged with the new mode, and updateLoginWayViews then logs
        // login_way_change_click again with the same type.
        if (loginWay == phoneCodeLoginWay) {
            loginWay = passwordLoginWay;
            EventTracker.trackEvent(this, "login_way_change_click", "type", "password");
        } else {
            loginWay = phoneCodeLoginWay;
            EventTracker.trackEvent(this, "login_way_change_click", "type", "phonecode");
        }
        updateLoginWayViews();
    }

    /**
     * 跳转到此界面
     */
    public static void trackLoginShow(@Nullable String source) {
        // Opens this page through the ARouter path that matches the @Route on this class, with no
        // request code. It then logs the show event, adding the source only when it is not null.
        ARouter.getInstance().build("/app/login").navigation();
        if (source == null) {
            EventTracker.trackEvent(App.getInstance().getApplicationContext(), "login_show_event");
        } else {
            EventTracker.trackEvent(App.getInstance().getApplicationContext(), "login_show_event", "source", source);
        }
    }


    /**
     * 从 Fragment 跳转到此界面并等待结果
     */
    public static void startForResult(Fragment fragment, int requestCode, @Nullable String source) {
        // Started from the fragment, so the RESULT_OK set in onLoginSuccess or
        // onLoginStatusChangeEvent reaches that fragment's onActivityResult with requestCode.
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginActivity.class), requestCode);
        if (source == null) {
            EventTracker.trackEvent(App.getInstance().getApplicationContext(), "login_show_event");
        } else {
            EventTracker.trackEvent(App.getInstance().getApplicationContext(), "login_show_event", "source", source);
        }
    }


    public void updateInviteCodeVisibility() {
        // The invite field shows only when the app is on the test channel and ConfigManager allows
        // trade; otherwise it is GONE. Password mode hides it regardless of this rule.
        if (AppUtils.isTestChannel() && ConfigManager.getInstance().isShowTrade()) {
            inviteCodeLayout.setVisibility(View.VISIBLE);
        } else {
            inviteCodeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onVerificationCodeSent(String msg) {
        ToastUtil.showToast(R.string.verification_code_send_success);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void resetVerificationCodeTimer() {
        // The presenter calls this to stop the countdown that sendVerificationCode starts before
        // any server reply.
        verificationCodeSendView.stopCountDown();
    }

    @Override
    public void finishOneLogin() {
        // Stops the SDK loading, closes the auth page and registers the SDK again with
        // OneLoginConfigs.DEFAULT, then finishes this page.
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
        OneLoginHelper.with().register(OneLoginConfigs.DEFAULT);
        finish();
    }

    @Override
    public void navigateToHome() {
        // Finishes this page, then asks MainActivity to show the home tab.
        finish();
        MainActivity.openTab("tab_home");
    }



    /**
     * 登录成功时在此回调
     */
    @Override
    public void onLoginSuccess() {
        // If getMacAddress throws SocketException, only the mac is not saved. The page then
        // closes the auth page, shows the success toast and finishes with RESULT_OK.
        try {
            String mac = DeviceUtils.getMacAddress();
            SpUtils.put("mac", mac);
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // The cached parameter JSON in NetWorkManager is cleared before the presenter handles the
        // success.
        NetWorkManager.cachedParamsJson = null;
        mPresenter.onLoginSuccess();
        // Stopping the SDK loading and closing the auth page here covers the case where the auth
        // page is still open when the login succeeds.
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
        ToastUtil.showToast(getString(R.string.login_success));
        // RESULT_OK tells a caller that used startForResult that the login worked.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When trade is shown, back opens the stay overlay instead of leaving. give_up_btn then
        // finishes the page and continue_btn hides the overlay again.
        if (ConfigManager.getInstance().isShowTrade()){
            loginFloatLayout.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }

    }

    /**页面按钮点击事件*/
    @OnClick({R.id.back_btn, R.id.action_service, R.id.verification_code_send_view, R.id.login_way_tv,
            R.id.forget_password_tv, R.id.login_btn, R.id.register_tv, R.id.one_login_btn, R.id.give_up_btn,
            R.id.continue_btn, R.id.login_disagree_tv, R.id.login_agree_tv})
    public void onViewClicked(View view) {
        // One ButterKnife handler serves every listed id; most cases do their action and then log
        // an event.
        switch (view.getId()) {
            case R.id.back_btn:
                // Same rule as onBackPressed, and the click is logged in both branches.
                if (ConfigManager.getInstance().isShowTrade()){
                    loginFloatLayout.setVisibility(View.VISIBLE);
                }else {
                    finish();
                }
                EventTracker.trackEvent(this, "login_back_click");
                break;
            case R.id.give_up_btn:
                finish();
                EventTracker.trackEvent(this, "login_give_up_click");
                break;
            case R.id.continue_btn:
                loginFloatLayout.setVisibility(View.GONE);
                break;
            case R.id.action_service:
                ServiceActivity.start();
                EventTracker.trackEvent(this, "login_service_click");
                break;
            case R.id.verification_code_send_view:
                sendVerificationCode();
                EventTracker.trackEvent(this, "login_send_code_click");
                break;
            case R.id.forget_password_tv:
                ModifyLoginPasswordActivity.start(this);
                EventTracker.trackEvent(this,"login_forget_password_click");
                break;
            case R.id.register_tv:
                RegisterActivity.start(this);
                EventTracker.trackEvent(this, "register_btn_click");
                EventTracker.trackEvent(this, "first_register_event");
                break;
            case R.id.one_login_btn:
                startOneLogin(this);
                break;
            case R.id.login_disagree_tv:
                loginAgreementFloatLayout.setVisibility(View.GONE);
                break;
            // The box is ticked before onLoginClicked so the agreement check passes. The overlay
            // is hidden afterwards even if the phone or code check stops the login.
            case R.id.login_agree_tv:
                agreementCb.setChecked(true);
                onLoginClicked();
                loginAgreementFloatLayout.setVisibility(View.GONE);
                EventTracker.trackEvent(this, "login_continue_click");
                break;
            case R.id.login_btn:
                onLoginClicked();
                EventTracker.trackEvent(this, "login_btn_click");
                break;
            case R.id.login_way_tv:
                switchLoginWay();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChangeEvent(LoginStatusEvent event) {
        // Any LoginStatusEvent with isLogin true closes the page with RESULT_OK on the main
        // thread; events without a login are ignored.
        if (event.isLogin()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreeNewRegisterCouponUpdateEvent(NewRegisterCouponEvent event) {
        // Refreshes both coupon texts whenever a NewRegisterCouponEvent arrives.
        showCouponInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress dialog is closed whenever the page leaves the front, for example when the
        // auth page opens over it; onStop repeats this.
        dismissLoadingDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        // Stops the verification countdown before the views go away.
        if (verificationCodeSendView != null) {
            verificationCodeSendView.stopCountDown();
        }
        // The oneLogin thread started in onCreate ends with the page.
        oneLoginHandler.getLooper().quitSafely();
        // super.onDestroy runs last, after the countdown stops and the oneLogin looper is told to
        // quit. quitSafely still runs messages already due, such as a posted token login, and
        // drops later ones.
        super.onDestroy();
    }

    private void showCouponInfo() {
        // With no coupon data, the texts keep whatever the layout set. With a total of 50, the
        // amount view shows "50" and the top banner reads 注册即送50元代金券.
        ThreeNewRegisterCouponBean threeNewRegisterCoupon = ConfigManager.getInstance().getNewRegisterCoupon();
        if (threeNewRegisterCoupon == null) {
            return;
        }
        int totalCoupon = threeNewRegisterCoupon.getTotalCoupon();
        loginCouponAmountTv.setText(String.valueOf(totalCoupon));
        topCouponAmountTv.setText("注册即送" + totalCoupon + "元代金券");
    }

    /**
     * Besides the agreement links, this also wires the password eye toggle and the keyboard
     * listener.
     */
    private void setupAgreementViews() {
        // 密码输入框小眼睛按钮
        showPasswordCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {// 明文
                passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {// 密码
                passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // 切换显示方式后，将光标移到文本末尾
            if (!passwordEt.getText().toString().isEmpty()) {
                passwordEt.setSelection(passwordEt.getText().toString().length());
            }
        });

        // 协议
        SpannableString spannableStr = new SpannableString(getString(R.string.register_agreement));
        // 设置可点击区域
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgentWebActivity.start(NetWorkManager.UrlPaths.userAgreementUrl, getString(R.string.user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the color is set. Since super.updateDrawState is not called, the link text
                // gets no underline.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF5455));
            }
        }, spannableStr.length() - 6, spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 替换可点击区域
        // Spans use character indexes into the resource string. The first covers the last six
        // characters, e.g. 24 to 30 for a 30-character string, and this one covers characters 7 to
        // 12 (13 is exclusive). Editing the string text means moving these indexes.
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgentWebActivity.start(NetWorkManager.UrlPaths.privacyStatementUrl, getString(R.string.privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF5455));
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 替换可点击区域
        agreementTv.setText(spannableStr);
        // LinkMovementMethod lets the clickable spans receive taps.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog text uses the same index scheme. The user-agreement link spans length-21 to
        // length-15, e.g. 19 to 25 for a 40-character string, and the privacy link covers 25 to
        // 30.
        SpannableString spannableStr1 = new SpannableString(getString(R.string.login_agreement_dialog));
        // 设置可点击区域
        spannableStr1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgentWebActivity.start(NetWorkManager.UrlPaths.userAgreementUrl, getString(R.string.user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF5455));
            }
        }, spannableStr1.length() - 21, spannableStr1.length() - 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 替换可点击区域
        spannableStr1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgentWebActivity.start(NetWorkManager.UrlPaths.privacyStatementUrl, getString(R.string.privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF5455));
            }
        }, 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 替换可点击区域
        dialogAgreementContent.setText(spannableStr1);
        dialogAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());

        // 监听键盘弹出和收起
        setupKeyboardListener();
    }

    /**
     * Returns without a listener when the root view is not bound.
     */
    private void setupKeyboardListener() {
        if (rootView == null) {
            return;
        }
        // Fires on each layout pass of the page but acts only when the keyboard state changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                if (rootView == null) {
                    return;
                }
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // The keyboard height is the part of the root view below the visible frame, and
                // anything over 15% of the screen counts as shown. For a 2000 px screen with
                // r.bottom at 1200, 800 > 300, so the keyboard counts as shown.
                int keypadHeight = screenHeight - r.bottom;
                boolean isShown = keypadHeight > screenHeight * 0.15;
                // Comparing with keyboardShown keeps repeated layout passes from starting the same
                // animation again.
                if (isShown == keyboardShown) {
                    return;
                }
                keyboardShown = isShown;

                int value = DensityUtil.dp2px(65.0F);

                // The input block slides up 65 dp when the keyboard opens and back to 0 when it
                // closes.
                if (isShown) {
                    ObjectAnimator.ofFloat(inputView, "translationY", 0, -value).start();
                } else {
                    ObjectAnimator.ofFloat(inputView, "translationY", -value, 0).start();
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManager.getInstance().restoreUser();
        // The thread lives as long as the page and is quit in onDestroy. onResult posts the token
        // login here so it runs off the main thread.
        HandlerThread handlerThread=new HandlerThread("oneLogin");
        handlerThread.start();
        // 一键登录结果在后台线程中处理
        oneLoginHandler= new Handler(handlerThread.getLooper());
        EventTracker.trackEvent(this, "first_login_event");
    }

    /**
     * 完成初始化
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The top image follows the same isShowTrade flag that controls the back-press overlay.
        if (ConfigManager.getInstance().isShowTrade()){
            topImg.setVisibility(View.VISIBLE);
        }else {
            topImg.setVisibility(View.GONE);
        }
        setupAgreementViews();
        // Countdown texts are set before updateLoginWayViews, which also logs a mode event for the
        // opening mode.
        verificationCodeSendView.setTimerStrResId(R.string.send_verification_code_timer_simple);
        verificationCodeSendView.setSendAgainStrResId(R.string.send_verification_code_again_simple);
        updateLoginWayViews();
        updateInviteCodeVisibility();
        showCouponInfo();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with LoginModule bound to this view and injects the
        // presenter field.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        showLoading(R.string.waiting, true);
    }


    /**
     * Without a valid pre-fetched token the request takes longer, so a progress dialog covers the
     * wait until onAuthActivityCreate or onResult closes it. The auth page uses THEME_DIALOG, and
     * the callback is told to show the privacy popup.
     */
    public void startOneLogin(Context context) {
        boolean preGetTokenResultValidate = OneLoginHelper.with().isPreGetTokenResultValidate();
        if (!preGetTokenResultValidate) {
            showLoadingDialog();
        }
        OneLoginHelper.with().requestToken(buildOneLoginTheme(THEME_DIALOG), new OneLoginCallback(this, true,mPresenter));

    }

    /**
     * 一键登录回调
     */
    public  static class OneLoginCallback extends AbstractOneLoginListener {

        /**
         * Set to true by startOneLogin. When true, a login tap with the privacy box unchecked
         * shows a hint above the privacy line.
         */
        private final boolean showPrivacyPopup;
        /**
         * The auth page, privacy layout, this activity and the presenter are held only through
         * weak references, so the listener kept by the SDK does not keep them alive. Each get()
         * may return null; this ref is set in onAuthActivityCreate and layoutRef in
         * onAuthActivityViewInit.
         */
        private  WeakReference<Activity> authActivityWeakRef;
        private final WeakReference<LoginActivity> loginActivityRef;


        private  WeakReference<RelativeLayout> layoutRef;
        private  ProgressDialog progressDialog;
        private  WeakReference<LoginPresenter> presenterRef;


        public OneLoginCallback(LoginActivity loginActivity, boolean showPrivacyPopup, LoginPresenter presenter) {
            this.loginActivityRef = new WeakReference<>(loginActivity);
            this.showPrivacyPopup = showPrivacyPopup;
            this.presenterRef=new WeakReference<>(presenter);
        }


        @Override
        public void onRequestTokenSecurityPhone(String hitPhone) {
            super.onRequestTokenSecurityPhone(hitPhone);
        }

        //使用该方法接受授权页面拉起的结果
        @Override
        public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
            super.onAuthActivityResult(requestCode, resultCode, data);

        }

        /**
         * 保存协议栏布局，用于未勾选协议时弹出提示
         */
        @Override
        public void onAuthActivityViewInit(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, CheckBox checkBox, RelativeLayout layout, RelativeLayout oauthNavLayout, RelativeLayout content, RelativeLayout LinearLayout, LinearLayout verticalLayout, RelativeLayout switchLayout, RelativeLayout numberAndSiganLayout, ImageView imageNavBack, ImageView imageDialogClose, LoadingImageView loading, GTGifView gifView, GTContainerWithLifecycle customerview, GTVideoView gtVideoView, ImageView imageLogo, FrameLayout bgView) {
            // Keeps the privacy layout the SDK passes in, so onLoginButtonClick can place the
            // popup above it.
            layoutRef =new WeakReference<>(layout);
        }

        @Override
        public void onAuthActivityCreate(Activity mActivity) {
            Log.d(LOG_TAG, "当前弹起授权页面:" + mActivity.getClass().getSimpleName());
            LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity == null){
                return;
            }
            // The auth page is now up, so the wait dialog from startOneLogin is closed.
            loginActivity.dismissLoadingDialog();
            authActivityWeakRef =new WeakReference<>(mActivity);
        }

        @Override
        public void onAuthWebActivityCreate(Activity mActivity) {
            Log.d(LOG_TAG, "当前弹起授权Web页面:" + mActivity.getClass().getSimpleName());
        }

        /**
         * 授权页点击返回键被调用
         */
        @Override
        public void onBackButtonClick() {

            // Back on the auth page stops the SDK loading and closes that page, leaving this page
            // open.
            OneLoginHelper.with().stopLoading();
            OneLoginHelper.with().dismissAuthActivity();


        }

        @Override
        public void onPrivacyCheckBoxClick(boolean status) {
            Log.d(LOG_TAG, "当前点击了CheckBox, CheckBox 选择状态:" + status);

        }

        @Override
        public void onSwitchButtonClick() {
            super.onSwitchButtonClick();
        }

        /**
         * 一键登录按钮点击，未勾选协议时弹出提示
         */
        @Override
        public void onLoginButtonClick() {
            Log.d(LOG_TAG, "当前点击了登录按钮");
            // The privacy state is read from the SDK at tap time.
            boolean isPrivacyChecked = OneLoginHelper.with().isPrivacyChecked();
            if (showPrivacyPopup && !isPrivacyChecked) {
                RelativeLayout layout = layoutRef.get();
                Context activity = authActivityWeakRef.get();
                if (layout != null && activity != null) {
                    // On Android N and later in multi-window mode, a toast is used instead, and
                    // the method returns before the events below are logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ((Activity) layout.getContext()).isInMultiWindowMode()) {
                        Log.i(LOG_TAG, "popup is not work well inMultiWindowMode");
                        //直接使用toast提示
                        showAgreementToast(activity);
                        return;
                    }


                    // A new popup is built on each tap, with a transparent background and
                    // outside-touch dismissal.
                    View customView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_toast, null);
                    PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setOutsideTouchable(true);

                    //测量View的宽高
                    customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // Measured without bounds to get its natural height, since a view that is not
                    // shown has no size yet.
                    int popupHeight = customView.getMeasuredHeight();

                    int[] location = new int[2];
                    layout.getLocationInWindow(location);
                    // Placed 8 dp right of the layout's left edge and one popup height above its
                    // top. With the layout at (40, 900), a 120 px popup and 8 dp as 24 px, it
                    // shows at (64, 780).
                    int x = location[0] + DisplayUtil.dp2px(activity,8.0F);
                    int y = location[1] - popupHeight; // 显示在协议栏上方

                    //展示Popup
                    popupWindow.showAtLocation(layout, Gravity.START | Gravity.TOP, x, y);
                }
                // These two events are logged on every tap with the box unchecked, even when the
                // layout or page ref was null.
                EventTracker.trackEvent(activity, "onelogin_btn_click");
                EventTracker.trackEvent(activity, "first_login_msg_event");

            }
        }

        @Override
        public void onLoginLoading() {
            Log.d(LOG_TAG, "开始加载 loading");
            LoginActivity loginActivity = loginActivityRef.get();
            Activity activity = authActivityWeakRef.get();
        }

        /**
         * 点击隐私栏条款后调用此方法
         *
         * @param privacyName 隐私条款名称
         * @param privacyUrl  隐私条款地址
         */
        @Override
        public void onPrivacyClick(String privacyName, String privacyUrl) {
            Log.d(LOG_TAG, "当前点击了隐私条款名为：" + privacyName + "---地址为:" + privacyUrl);
        }

        @Override
        public void onResult(JSONObject result) {
            // The wait dialog is closed first, whatever the result.
            final LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity != null){
                loginActivity.dismissLoadingDialog();
            }
            try {
                // Status 200 means a token came back. getString throws JSONException when
                // process_id or token is missing, which lands in the catch and ends as a failure;
                // authcode uses optString and becomes empty when absent.
                if (result.getInt("status") == 200) {
                    // 拿到token，向服务器进行校验
                    String processId = result.getString("process_id");
                    String token = result.getString("token");
                    String authCode = result.optString("authcode");
                    if(loginActivity!=null){
                        // The token login runs on the oneLogin thread. If this page is gone,
                        // nothing is posted and the method still returns here.
                        loginActivity.oneLoginHandler.post(()->loginWithToken(processId, token, authCode));
                    }
                    return;
                }
                String errorCode = result.getString("errorCode");

                // 用户点击返回键关闭了授权页面
                if (errorCode.equals("-20301") || errorCode.equals("-20302")) {
                    onUserCancelled();
                    Log.d(LOG_TAG, "用户点击返回键关闭了授权页面");
                    return;
                }
                // 用户点击切换按钮
                else if (errorCode.equals("-20303")) {
                    Log.d(LOG_TAG, "用户点击切换账号");
                }
                if (loginActivity != null) {
                    Log.d(LOG_TAG, "取号失败:" + result.toString());
                }
            } catch (JSONException e) {
                if (loginActivity != null) {
                    Log.d(LOG_TAG, "取号失败:" + result.toString());
                }
            }
            // Failure path, also reached after -20303: runs onUserCancelled, then closes the auth
            // page.
            onUserCancelled();
            OneLoginHelper.with().dismissAuthActivity();
        }

        /**
         * 使用一键登录 token 登录
         */
        private void loginWithToken(String processId, String token, String authcode){
            // Runs on the oneLogin thread because onResult posts it there.
            finishLogin(processId,token,authcode);
        }

        private void onUserCancelled() {
            LoginActivity loginActivity = loginActivityRef.get();
            if (loginActivity == null){
                return;
            }

        }

        private void showAgreementToast(Context context) {
            Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();

        }

        /**
         * 关闭授权页并提交一键登录
         */
        private void finishLogin(String processId, String token, String authcode) {
            // Closes the auth page before submitting, and the presenter call then runs on the
            // oneLogin thread, not the main thread.
            OneLoginHelper.with().stopLoading();
            OneLoginHelper.with().dismissAuthActivity();
            presenterRef.get().loginByOneLogin(processId,token,authcode);
        }

    }

    /*
        注册失败、账号已存在弹框
    */
    @Override
    public void showAccountExistDialog() {
        // Shows a dialog with the register-failed title, the account-exists text and a cancel
        // label; the fourth argument is passed as null.
        ConfirmCancelDialog.newInstance(getString(R.string.register_fail),
                getString(R.string.tips_register_account_exist),
                getString(R.string.cancel), null)
                .show(getSupportFragmentManager(), "ConfirmCancelDialog");
    }

    private void sendVerificationCode() {
        // Same phone check as login, so a bad number stops before any request or countdown.
        String phoneNumber = phoneEt.getText().toString().trim();
        if (!validatePhoneNumber(phoneNumber)) {
            return;
        }

        //获取验证码
        presenter.sendVerifyCode(phoneNumber, CheckCodeType.LOGIN);
        // Focuses the code field and asks for the keyboard so the code can be typed right away.
        verificationCodeEt.requestFocus();
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        m.showSoftInput(verificationCodeEt, InputMethodManager.SHOW_IMPLICIT);
        // The countdown starts as soon as the request is sent, not on success, and
        // resetVerificationCodeTimer stops it if the presenter calls back.
        verificationCodeSendView.startCountDown();
        EventTracker.trackEvent(this,"first_login_msg_event");
    }

    private void submitPasswordLogin(String phoneNumber) {
        String password = passwordEt.getText().toString().trim();
        // Mirrors submitPhoneCodeLogin: an empty password shows a toast, an unchecked agreement
        // shows the overlay, and only then is loginByPassword called. The password is trimmed, so
        // spaces at its ends are not sent.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.input_password_empty_err);
            return;
        }
        if (!agreementCb.isChecked()) {
            loginAgreementFloatLayout.setVisibility(View.VISIBLE);
            return;
        }
        mPresenter.loginByPassword(phoneNumber, password);
    }

    private void updateLoginWayViews() {
        // Anonymous HashMap subclass that carries one "type" entry for the tracking call at the
        // end.
        Map<String, String> map = new HashMap<String, String>() {
        };
        // Code mode shows the code field and the register link, and hides the password field and
        // the forgot link; the invite field follows updateInviteCodeVisibility. Both modes set the
        // same title.
        if (loginWay == phoneCodeLoginWay) {
            titleTv.setText(R.string.quick_login);
            loginWayTv.setText(R.string.password_login);
            passwordLayout.setVisibility(View.GONE);
            verificationCodeLayout.setVisibility(View.VISIBLE);

            forgetPasswordTv.setVisibility(View.GONE);
            registerTv.setVisibility(View.VISIBLE);

            updateInviteCodeVisibility();
            map.put("type", "phonecode");
        } else {
            titleTv.setText(R.string.quick_login);
            loginWayTv.setText(R.string.sms_login);
            passwordLayout.setVisibility(View.VISIBLE);
            verificationCodeLayout.setVisibility(View.GONE);

            forgetPasswordTv.setVisibility(View.VISIBLE);
            registerTv.setVisibility(View.GONE);

            inviteCodeLayout.setVisibility(View.GONE);
            map.put("type", "password");
        }
        // Called from initData as well as switchLoginWay, so it logs once when the page opens and
        // again on each switch.
        EventTracker.trackEvent(this, "login_way_change_click", map);
    }

}
