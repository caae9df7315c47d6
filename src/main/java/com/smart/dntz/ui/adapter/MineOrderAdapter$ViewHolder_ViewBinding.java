/*
 * Connects the one MineOrderView of a MineOrderAdapter row to its holder field, and clears it
 * again in unbind, which may run once.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;
import com.smart.dntz.widge.MineOrderView;

/**
 * Binds the row's MineOrderView to the holder.
 */
public class MineOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineOrderAdapter.ViewHolder target;

  @UiThread
  public MineOrderAdapter$ViewHolder_ViewBinding(MineOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if view_mine_order is absent or is not a MineOrderView; the quoted field name labels
    // that error.
    target.mMineOrderView = Utils.findRequiredViewAsType(source, R.id.view_mine_order, "field 'mMineOrderView'", MineOrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderAdapter.ViewHolder target = this.target;
    // A null target marks a binding already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineOrderView = null;
  }
}
