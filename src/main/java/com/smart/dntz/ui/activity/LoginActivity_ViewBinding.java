/*
 * Fills LoginActivity's view fields from a view tree and sends clicks on twelve views to the
 * activity's single onViewClicked method, then undoes both in unbind. Every lookup goes through
 * Utils.findRequiredView, so construction throws as soon as a listed id is missing from the source
 * tree or, for typed fields, has the wrong class. Each clickable view is kept in a private field
 * of this binding so that unbind can detach its listener later. Bind once, from the UI thread, and
 * call unbind at most once: the second call throws because the target has already been cleared.
 */
package com.smart.dntz.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smart.base.widget.VerifyCodeSendView;

import com.smart.dntz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * Views with click listeners are held here only so unbind can remove the listeners; four of them
   * (send code, login way, forget password, register) are also stored in activity fields, and the
   * rest only receive clicks.
   */
  private View sendCodeView;

  private View loginWayView;

  private View forgetPasswordView;

  private View registerView;

  private View backView;

  private View serviceView;

  private View loginView;

  private View oneLoginView;

  private View giveUpView;

  private View continueView;

  private View disagreeView;

  private View agreeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if root_view is not in the tree; the quoted text names the field in the error
    // message.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.inputView = Utils.findRequiredView(source, R.id.input_layout, "field 'inputView'");
    target.topImg = Utils.findRequiredView(source, R.id.top_img, "field 'topImg'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.showPasswordCb = Utils.findRequiredViewAsType(source, R.id.show_password_cb, "field 'showPasswordCb'", CheckBox.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", RelativeLayout.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeEt'", EditText.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // really is a VerifyCodeSendView.
    view =
        Utils.findRequiredView(source, R.id.verification_code_send_view, "field 'verificationCodeSendView' and method 'onViewClicked'");
    target.verificationCodeSendView = Utils.castView(view, R.id.verification_code_send_view, "field 'verificationCodeSendView'", VerifyCodeSendView.class);
    sendCodeView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method, so the activity must tell the buttons apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verification_code_layout, "field 'verificationCodeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_way_tv, "field 'loginWayTv' and method 'onViewClicked'");
    target.loginWayTv = Utils.castView(view, R.id.login_way_tv, "field 'loginWayTv'", TextView.class);
    loginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.forget_password_tv, "field 'forgetPasswordTv' and method 'onViewClicked'");
    target.forgetPasswordTv = Utils.castView(view, R.id.forget_password_tv, "field 'forgetPasswordTv'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginFloatLayout = Utils.findRequiredViewAsType(source, R.id.login_float_layout, "field 'loginFloatLayout'", RelativeLayout.class);
    target.inviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.invite_code_layout, "field 'inviteCodeLayout'", RelativeLayout.class);
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'inviteCodeEt'", EditText.class);
    target.agreementCb = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'agreementCb'", CheckBox.class);
    target.loginAgreementFloatLayout = Utils.findRequiredViewAsType(source, R.id.login_agreement_float_layout, "field 'loginAgreementFloatLayout'", RelativeLayout.class);
    target.dialogAgreementContent = Utils.findRequiredViewAsType(source, R.id.dialog_agreement_content, "field 'dialogAgreementContent'", TextView.class);
    target.loginCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.login_coupon_amount_tv, "field 'loginCouponAmountTv'", TextView.class);
    target.topCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.top_coupon_amount_tv, "field 'topCouponAmountTv'", TextView.class);
    // back_btn and the views after it are bound for clicks only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_login_btn, "method 'onViewClicked'");
    oneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.give_up_btn, "method 'onViewClicked'");
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_disagree_tv, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agree_tv, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind, or an unbind after a failed construction, ends here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity even if a later step throws.
    this.target = null;

    target.rootView = null;
    target.inputView = null;
    target.topImg = null;
    target.titleTv = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.showPasswordCb = null;
    target.passwordLayout = null;
    target.verificationCodeEt = null;
    target.verificationCodeSendView = null;
    target.verificationCodeLayout = null;
    target.loginWayTv = null;
    target.forgetPasswordTv = null;
    target.agreementTv = null;
    target.registerTv = null;
    target.loginFloatLayout = null;
    target.inviteCodeLayout = null;
    target.inviteCodeEt = null;
    target.agreementCb = null;
    target.loginAgreementFloatLayout = null;
    target.dialogAgreementContent = null;
    target.loginCouponAmountTv = null;
    target.topCouponAmountTv = null;

    // The anonymous listeners capture the activity, so removing them stops clicks from reaching an
    // unbound activity and releases the views' hold on it.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginWayView.setOnClickListener(null);
    loginWayView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    oneLoginView.setOnClickListener(null);
    oneLoginView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
