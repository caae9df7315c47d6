/*
 * Connects OpenNotificationDialog to its view. Both the start-now text and the close icon call the
 * dialog's onViewClicked with the tapped view, through debouncing listeners. unbind() detaches
 * those listeners and drops the references, and it may run only once.
 */
package com.smart.dntz.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds OpenNotificationDialog's two buttons.
 */
public class OpenNotificationDialog_ViewBinding implements Unbinder {
  private OpenNotificationDialog target;

  private View viewStartNowTv;
  private View viewCloseIv;

  @UiThread
  public OpenNotificationDialog_ViewBinding(final OpenNotificationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view. The message names the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.start_now_tv, "method 'onViewClicked'");
    viewStartNowTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    viewCloseIv = view;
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
    OpenNotificationDialog target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice is treated as a
    // usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewStartNowTv.setOnClickListener(null);
    viewStartNowTv = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
