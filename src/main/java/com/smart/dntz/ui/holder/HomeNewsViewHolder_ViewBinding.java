/*
 * Binds HomeNewsViewHolder to its layout. It finds the required rv_news RecyclerView and sends
 * debounced clicks on look_more_ll to onViewClicked, keeping that view so unbind can remove the
 * listener. unbind nulls the field and throws if called twice.
 */
package com.smart.dntz.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

public class HomeNewsViewHolder_ViewBinding implements Unbinder {
  private HomeNewsViewHolder target;

  private View lookMoreView;

  @UiThread
  public HomeNewsViewHolder_ViewBinding(final HomeNewsViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if rv_news is absent or not a RecyclerView.
    target.mNewsRv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mNewsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.look_more_ll, "method 'onViewClicked'");
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsViewHolder target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsRv = null;

    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
  }
}
