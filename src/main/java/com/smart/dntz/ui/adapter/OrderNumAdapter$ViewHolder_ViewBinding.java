/*
 * Assigns the container ConstraintLayout and the number text of an OrderNumAdapter row to the
 * holder, and clears both in unbind.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the amount chip and its text from the row view. Each id must be present in the layout.
 */
public class OrderNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderNumAdapter.ViewHolder target;

  @UiThread
  public OrderNumAdapter$ViewHolder_ViewBinding(OrderNumAdapter.ViewHolder target, View source) {
    this.target = target;

    // csl_container must be a ConstraintLayout; any other type, or a missing id, makes this throw
    // with the field name in the message.
    target.mContainerCsl = Utils.findRequiredViewAsType(source, R.id.csl_container, "field 'mContainerCsl'", ConstraintLayout.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNumAdapter.ViewHolder target = this.target;
    // Throws on a second unbind because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerCsl = null;
    target.mNumTv = null;
  }
}
