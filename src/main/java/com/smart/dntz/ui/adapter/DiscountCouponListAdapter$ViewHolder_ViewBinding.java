/*
 * Binds six view fields of DiscountCouponListAdapter.ViewHolder by id when constructed and clears
 * them in unbind. The target reference doubles as the state: set while bound and null afterwards.
 * So the binding serves exactly one bind and one unbind.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the coupon row's six views from the row view. Each id must be present in the layout.
 */
public class DiscountCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private DiscountCouponListAdapter.ViewHolder target;

  @UiThread
  public DiscountCouponListAdapter$ViewHolder_ViewBinding(DiscountCouponListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvFold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tvFold'", TextView.class);
    // The only non-TextView field; cb_coupon must be a CheckBox.
    target.cbCoupon = Utils.findRequiredViewAsType(source, R.id.cb_coupon, "field 'cbCoupon'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponListAdapter.ViewHolder target = this.target;
    // A second unbind fails at once rather than clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared.
    this.target = null;

    target.tvDiscount = null;
    target.tvCouponDesc = null;
    target.tvCouponName = null;
    target.tvCouponTime = null;
    target.tvFold = null;
    target.cbCoupon = null;
  }
}
