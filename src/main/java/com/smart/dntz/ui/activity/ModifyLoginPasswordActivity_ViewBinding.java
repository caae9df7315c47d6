/*
 * Wires a change-password form to its layout. The constructor stores on the target the phone and
 * code inputs and the two new-password inputs with their show-password check boxes. It then
 * attaches debounced listeners to the send-code view, the back icon and the confirm button, and
 * each calls target.onViewClicked with the clicked view. These three views are also kept here so
 * unbind can detach their listeners after clearing the target's fields; unbind may run only once.
 */
package com.smart.dntz.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smart.base.widget.VerifyCodeSendView;

import com.smart.dntz.R;

/**
 * Binds ModifyLoginPasswordActivity's fields and routes the back, send-code and confirm clicks to
 * target.onViewClicked.
 */
public class ModifyLoginPasswordActivity_ViewBinding implements Unbinder {
  private ModifyLoginPasswordActivity target;

  private View backView;

  private View sendCodeView;

  private View confirmView;

  @UiThread
  public ModifyLoginPasswordActivity_ViewBinding(ModifyLoginPasswordActivity target) {
    // For an activity the search starts at the window's decor view, the root above the content
    // layout, so any id of the set content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyLoginPasswordActivity_ViewBinding(final ModifyLoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobilePhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // A single lookup serves both the field and the click binding, and the description names both,
    // so a missing id reports every binding that depended on it.
    view = Utils.findRequiredView(source, R.id.verification_code_send_view, "field 'mVerificationCodeSendView' and method 'onViewClicked'");
    // castView throws if the view is not a VerifyCodeSendView, so the field always holds the
    // declared type.
    target.mVerificationCodeSendView = Utils.castView(view, R.id.verification_code_send_view, "field 'mVerificationCodeSendView'", VerifyCodeSendView.class);
    sendCodeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // again after the previous one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.cbShowNewPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_new_password, "field 'cbShowNewPassword'", AppCompatCheckBox.class);
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
    target.cbShowNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.cb_show_new_password_again, "field 'cbShowNewPasswordAgain'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    ModifyLoginPasswordActivity target = this.target;
    // Reading the field into a local and nulling it first makes a repeated unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobilePhone = null;
    target.etVerificationCode = null;
    target.mVerificationCodeSendView = null;
    target.etNewPassword = null;
    target.cbShowNewPassword = null;
    target.etNewPasswordAgain = null;
    target.cbShowNewPasswordAgain = null;

    // Each listener is removed through the reference saved here, so the views stop holding the
    // anonymous listeners that point at the target.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
