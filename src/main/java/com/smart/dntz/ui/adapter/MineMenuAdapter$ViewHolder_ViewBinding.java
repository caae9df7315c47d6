/*
 * Connects a MineMenuAdapter.ViewHolder to the views inside its item. The constructor finds the
 * icon, menu name and message dot by id and stores them in the holder's public fields, and unbind
 * sets those fields back to null. A second unbind throws, because the first call clears the stored
 * target.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

public class MineMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineMenuAdapter.ViewHolder target;

  @UiThread
  public MineMenuAdapter$ViewHolder_ViewBinding(MineMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // These are required lookups, which fail at bind time when an id is absent from the layout
    // instead of leaving the field null.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
    target.mMenuNameTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mMenuNameTv'", TextView.class);
    target.mMessagePointView = Utils.findRequiredView(source, R.id.view_message_point, "field 'mMessagePointView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mMenuNameTv = null;
    target.mMessagePointView = null;
  }
}
