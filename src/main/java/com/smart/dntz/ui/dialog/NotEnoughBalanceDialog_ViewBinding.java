/*
 * Binds NotEnoughBalanceDialog's four display fields and two buttons to views under a given root,
 * and undoes that in unbind. The constructor looks up each id as a required view. A missing or
 * wrongly typed view fails at bind time, and the error message carries the quoted field or method
 * name. Both buttons route through debouncing click listeners into the dialog's onViewClicked. The
 * button views are kept in fields so unbind can detach their listeners.
 */
package com.smart.dntz.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

public class NotEnoughBalanceDialog_ViewBinding implements Unbinder {
  private NotEnoughBalanceDialog target;

  private View waiveBenefitsView;

  private View rechargeNowView;

  @UiThread
  public NotEnoughBalanceDialog_ViewBinding(NotEnoughBalanceDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the declared type, so a layout change of these views' classes must be
    // matched in the dialog's field types.
    target.tvGetWelfareMonkey = Utils.findRequiredViewAsType(source, R.id.tv_get_welfare_monkey, "field 'tvGetWelfareMonkey'", TextView.class);
    target.layoutGetWelfareMonkeyTwo = Utils.findRequiredViewAsType(source, R.id.layout_get_welfare_monkey_two, "field 'layoutGetWelfareMonkeyTwo'", ConstraintLayout.class);
    target.tvGetWelfareMonkeyTwo = Utils.findRequiredViewAsType(source, R.id.tv_get_welfare_monkey_two, "field 'tvGetWelfareMonkeyTwo'", TextView.class);
    target.tvGetWelfareCoupon = Utils.findRequiredViewAsType(source, R.id.tv_get_welfare_coupon, "field 'tvGetWelfareCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.waive_benefits_tv, "method 'onViewClicked'");
    waiveBenefitsView = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_now_tv, "method 'onViewClicked'");
    rechargeNowView = view;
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
    NotEnoughBalanceDialog target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so the throw above guards every later call.
    this.target = null;

    target.tvGetWelfareMonkey = null;
    target.layoutGetWelfareMonkeyTwo = null;
    target.tvGetWelfareMonkeyTwo = null;
    target.tvGetWelfareCoupon = null;

    // Listeners are removed so the detached views no longer call into the dialog.
    waiveBenefitsView.setOnClickListener(null);
    waiveBenefitsView = null;
    rechargeNowView.setOnClickListener(null);
    rechargeNowView = null;
  }
}
