/*
 * Fills the icon, title and remark fields of a MysteryGiftAdapter row holder from the row view,
 * and clears them all in unbind.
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
 * Binds a reward row's views.
 */
public class MysteryGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is what the guard in unbind tests for.
   */
  private MysteryGiftAdapter.ViewHolder target;

  @UiThread
  public MysteryGiftAdapter$ViewHolder_ViewBinding(final MysteryGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class, so all
    // three ids must be in the row layout.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MysteryGiftAdapter.ViewHolder target = this.target;
    // unbind may run once per binding; the second call finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mRemarkTv = null;
  }
}
