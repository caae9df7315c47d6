/*
 * Connects a PrivacyPolicyDialog to its inflated layout. The constructor finds five required text
 * views in source and fails if any is missing or of the wrong type. It stores them in the dialog
 * and gives the refuse and agree views debouncing listeners that call target.onViewClicked. unbind
 * reverses all of it and is allowed once.
 */
package com.smart.dntz.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds PrivacyPolicyDialog's texts and routes the refuse and agree clicks to target.onViewClicked.
 */
public class PrivacyPolicyDialog_ViewBinding implements Unbinder {
  private PrivacyPolicyDialog target;

  private View refuseView;

  private View agreeView;

  @UiThread
  public PrivacyPolicyDialog_ViewBinding(final PrivacyPolicyDialog target, View source) {
    this.target = target;

    View view;
    target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'mWelcomeTv'", TextView.class);
    target.mTips1Tv = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'mTips1Tv'", TextView.class);
    target.mTips2Tv = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'mTips2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'mRefuseTv' and method 'onViewClicked'");
    target.mRefuseTv = Utils.castView(view, R.id.tv_refuse, "field 'mRefuseTv'", TextView.class);
    // The clickable views are kept apart from the dialog's fields, so unbind can still detach
    // their listeners after those fields are nulled.
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mAgreeTv' and method 'onViewClicked'");
    target.mAgreeTv = Utils.castView(view, R.id.tv_agree, "field 'mAgreeTv'", TextView.class);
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
    PrivacyPolicyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a second unbind throw above rather than repeat the
    // teardown.
    this.target = null;

    target.mWelcomeTv = null;
    target.mTips1Tv = null;
    target.mTips2Tv = null;
    target.mRefuseTv = null;
    target.mAgreeTv = null;

    // Detaching the listeners stops a late click from reaching a dialog whose views are gone.
    refuseView.setOnClickListener(null);
    refuseView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
