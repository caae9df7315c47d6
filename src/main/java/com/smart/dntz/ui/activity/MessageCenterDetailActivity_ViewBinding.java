/*
 * Binds a message detail screen. The title TextView is stored on the target, and clicks on the
 * back view reach target.onViewClicked, with the clicked view, through ButterKnife's debouncing
 * listener. unbind, called once after construction, clears both.
 */
package com.smart.dntz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds MessageCenterDetailActivity's title and back.
 */
public class MessageCenterDetailActivity_ViewBinding implements Unbinder {
  private MessageCenterDetailActivity target;

  private View viewIvBack;

  @UiThread
  public MessageCenterDetailActivity_ViewBinding(final MessageCenterDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    MessageCenterDetailActivity target = this.target;
    // The field is cleared before the views are released, so a second unbind finds target already
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
