/*
 * Binds NotLoginViewHolder's coupon TextView and register-or-login ImageView from the layout, and
 * throws if either id is absent or of the wrong type. No click listeners are set here because the
 * holder sets its own. As a result, unbind only nulls the two fields, and it throws on a second
 * call.
 */
package com.smart.dntz.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

public class NotLoginViewHolder_ViewBinding implements Unbinder {
  private NotLoginViewHolder target;

  @UiThread
  public NotLoginViewHolder_ViewBinding(NotLoginViewHolder target, View source) {
    this.target = target;

    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.ivRegisterOrLogin = Utils.findRequiredViewAsType(source, R.id.iv_register_or_login, "field 'ivRegisterOrLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotLoginViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponMoney = null;
    target.ivRegisterOrLogin = null;
  }
}
