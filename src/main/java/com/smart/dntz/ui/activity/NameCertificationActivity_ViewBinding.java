/*
 * Binds a real-name verification form to its layout. The constructor stores sixteen views on the
 * target, from the name, ID number, bank card and phone inputs to the tip texts and the scroll
 * root. It then gives seven views debounced listeners, and each calls target.onViewClicked with
 * the clicked view. Four of those views are also fields and are looked up a second time for their
 * click. The seven clickable views are kept here so unbind can detach their listeners after
 * clearing the fields; unbind may run only once.
 */
package com.smart.dntz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smart.base.widget.VerifyCodeSendView;
import com.smart.dntz.R;

/**
 * Binds NameCertificationActivity's form and its taps.
 */
public class NameCertificationActivity_ViewBinding implements Unbinder {
  private NameCertificationActivity target;

  private View viewIvBack;
  private View viewScanBankCardIv;
  private View viewVerificationCodeSendView;
  private View viewSubmitBtn;
  private View viewGiveUpBtn;
  private View viewContinueBtn;
  private View viewBankNameTv;

  @UiThread
  public NameCertificationActivity_ViewBinding(final NameCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    target.identityNumEt = Utils.findRequiredViewAsType(source, R.id.identity_num_et, "field 'identityNumEt'", EditText.class);
    target.bankCardNumEt = Utils.findRequiredViewAsType(source, R.id.bank_card_num_et, "field 'bankCardNumEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    // Stored as a plain View with no type check, so any view class under sms_code_layout binds.
    target.smsCodeLayout = Utils.findRequiredView(source, R.id.sms_code_layout, "field 'smsCodeLayout'");
    target.verificationCodeSendView = Utils.findRequiredViewAsType(source, R.id.verification_code_send_view, "field 'verificationCodeSendView'", VerifyCodeSendView.class);
    target.scanBankCardIv = Utils.findRequiredViewAsType(source, R.id.scan_bank_card_iv, "field 'scanBankCardIv'", ImageView.class);
    target.bindCardTipsIv = Utils.findRequiredViewAsType(source, R.id.bind_card_tips_iv, "field 'bindCardTipsIv'", ImageView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.realNameFloatLayout = Utils.findRequiredViewAsType(source, R.id.real_name_float_layout, "field 'realNameFloatLayout'", RelativeLayout.class);
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollViewRoot'", NestedScrollView.class);
    target.tipsTitleTv = Utils.findRequiredViewAsType(source, R.id.tips_title_tv, "field 'tipsTitleTv'", TextView.class);
    target.tipsContentTv = Utils.findRequiredViewAsType(source, R.id.tips_content_tv, "field 'tipsContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // All seven listeners call the same onViewClicked, which gets the clicked view as p0 and has
    // to tell the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scan_bank_card_iv, verification_code_send_view, submit_btn and bank_name_tv are found again
    // here for their click bindings, although they were already found for fields above. Each
    // lookup uses the same id on the same source, so it yields the same view.
    view = Utils.findRequiredView(source, R.id.scan_bank_card_iv, "method 'onViewClicked'");
    viewScanBankCardIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_send_view, "method 'onViewClicked'");
    viewVerificationCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // give_up_btn and continue_btn are click-only: the target has no field for them, so this
    // binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.give_up_btn, "method 'onViewClicked'");
    viewGiveUpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
    viewContinueBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_name_tv, "method 'onViewClicked'");
    viewBankNameTv = view;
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
    NameCertificationActivity target = this.target;
    // Throws on a second call, because target is set to null before any view is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.realNameEt = null;
    target.identityNumEt = null;
    target.bankCardNumEt = null;
    target.phoneEt = null;
    target.bankNameTv = null;
    target.smsCodeEt = null;
    target.smsCodeLayout = null;
    target.verificationCodeSendView = null;
    target.scanBankCardIv = null;
    target.bindCardTipsIv = null;
    target.submitBtn = null;
    target.realNameFloatLayout = null;
    target.scrollViewRoot = null;
    target.tipsTitleTv = null;
    target.tipsContentTv = null;
    // The listeners come off after the target's fields are nulled. This still works because the
    // views are reached through the references kept in this binding, not through the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewScanBankCardIv.setOnClickListener(null);
    viewScanBankCardIv = null;
    viewVerificationCodeSendView.setOnClickListener(null);
    viewVerificationCodeSendView = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewGiveUpBtn.setOnClickListener(null);
    viewGiveUpBtn = null;
    viewContinueBtn.setOnClickListener(null);
    viewContinueBtn = null;
    viewBankNameTv.setOnClickListener(null);
    viewBankNameTv = null;
  }
}
