/*
 * Finds the MinePendingOrderView in a MinePendingOrderAdapter row and stores it on the holder;
 * unbind drops both that field and this binder's reference to the holder.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;
import com.smart.dntz.widge.MinePendingOrderView;

/**
 * Binds the row's MinePendingOrderView to the holder.
 */
public class MinePendingOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MinePendingOrderAdapter.ViewHolder target;

  @UiThread
  public MinePendingOrderAdapter$ViewHolder_ViewBinding(MinePendingOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row layout must hold view_mine_pending_order as a MinePendingOrderView, otherwise this
    // lookup throws and names the field.
    target.mMinePendingOrderView = Utils.findRequiredViewAsType(source, R.id.view_mine_pending_order, "field 'mMinePendingOrderView'", MinePendingOrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePendingOrderAdapter.ViewHolder target = this.target;
    // Clearing the reference before the field makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinePendingOrderView = null;
  }
}
