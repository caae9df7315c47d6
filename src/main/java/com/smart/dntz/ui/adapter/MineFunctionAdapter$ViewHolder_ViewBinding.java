/*
 * Looks up the four views of a MineFunctionAdapter row by id inside the row view and stores them
 * in the holder's fields. unbind clears those fields and may run only once per binding.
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
 * Binds a function tile's views.
 */
public class MineFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, so null here means the bindings are
   * already gone.
   */
  private MineFunctionAdapter.ViewHolder target;

  @UiThread
  public MineFunctionAdapter$ViewHolder_ViewBinding(final MineFunctionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name labels that error.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
    target.mFunctionNameTv = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'mFunctionNameTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribeTv'", TextView.class);
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFunctionAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check with a null target and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mFunctionNameTv = null;
    target.mDescribeTv = null;
    target.mLabelTv = null;
  }
}
