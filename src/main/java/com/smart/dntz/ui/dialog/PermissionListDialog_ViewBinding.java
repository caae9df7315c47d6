/*
 * Connects PermissionListDialog to its view. It fills the dialog's list and tag fields, and routes
 * taps on cancel and confirm to onViewClicked with the tapped view. unbind() clears those fields
 * and listeners and throws if called twice.
 */
package com.smart.dntz.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds PermissionListDialog's list, tag and buttons.
 */
public class PermissionListDialog_ViewBinding implements Unbinder {
  private PermissionListDialog target;

  private View viewTvCancel;
  private View viewTvConfirm;

  @UiThread
  public PermissionListDialog_ViewBinding(final PermissionListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of another class. The layout must
    // therefore hold a RecyclerView and a TextView under these ids.
    target.mPermissionListRv = Utils.findRequiredViewAsType(source, R.id.rv_permission_list, "field 'mPermissionListRv'", RecyclerView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'mTagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionListDialog target = this.target;
    // target is cleared before the views, so a repeated call fails here rather than on the
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's own fields are nulled too, so any use of them after unbind meets null.
    target.mPermissionListRv = null;
    target.mTagTv = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
