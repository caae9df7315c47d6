/*
 * Fills the icon, name, remark and selection views of a PayChannelAdapter row holder from the row
 * view; unbind clears them and may run once.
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
 * Binds a pay channel row's views.
 */
public class PayChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayChannelAdapter.ViewHolder target;

  @UiThread
  public PayChannelAdapter$ViewHolder_ViewBinding(final PayChannelAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field names and view ids differ: the name comes from name_tv, the remark from desc_tv
    // and the selection image from check_iv, so renaming an id means changing it here.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mRemarkTv'", TextView.class);
    // Both image fields require ImageView; a view of another class under check_iv throws during
    // binding.
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'mSelectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChannelAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNameTv = null;
    target.mRemarkTv = null;
    target.mSelectIv = null;
  }
}
