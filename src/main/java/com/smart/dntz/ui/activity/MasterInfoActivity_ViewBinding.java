/*
 * Wires MasterInfoActivity's views in the constructor and undoes the wiring in unbind. The title
 * TextView is stored in the activity's mTitleTv. Debounced clicks on the back view go to
 * onViewClicked.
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
 * Binds MasterInfoActivity's title and routes the back button to onViewClicked.
 */
public class MasterInfoActivity_ViewBinding implements Unbinder {
  private MasterInfoActivity target;

  private View backView;

  @UiThread
  public MasterInfoActivity_ViewBinding(final MasterInfoActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequired calls throw, quoting the given description, when source lacks
    // the id.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterInfoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Removing the listener drops the view's reference to the activity held in its closure.
    backView.setOnClickListener(null);
    backView = null;
  }
}
