/*
 * Puts a recharge amount cell's three views (amount text, remark text, amount input) into its
 * ViewHolder's fields by id, and later clears them. The constructor fills the fields; unbind
 * empties them and may run once per binding.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds a recharge amount cell's views.
 */
public class RechargeAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeAmountAdapter.ViewHolder target;

  @UiThread
  public RechargeAmountAdapter$ViewHolder_ViewBinding(final RechargeAmountAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id in source and a view of the stated class; Butter Knife fails the
    // binding otherwise.
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.amount_desc_tv, "field 'mRemarkTv'", TextView.class);
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'mAmountEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAmountAdapter.ViewHolder target = this.target;
    // Calling unbind a second time reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTv = null;
    target.mRemarkTv = null;
    target.mAmountEt = null;
  }
}
