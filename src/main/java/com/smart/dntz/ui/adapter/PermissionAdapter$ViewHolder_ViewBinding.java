/*
 * Binds the icon, name and description views of a PermissionAdapter row to the holder, and clears
 * them again in unbind.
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

/**
 * Binds a permission row's views.
 */
public class PermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind, which nulls it so a repeated call can be detected.
   */
  private PermissionAdapter.ViewHolder target;

  @UiThread
  public PermissionAdapter$ViewHolder_ViewBinding(final PermissionAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookups throw when an id is absent or the view is of another class; the quoted name says
    // which field failed.
    target.mPermissionIv = Utils.findRequiredViewAsType(source, R.id.iv_permission, "field 'mPermissionIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermissionIv = null;
    target.mNameTv = null;
    target.mDescribeTv = null;
  }
}
