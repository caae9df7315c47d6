/*
 * Binds GainSquareViewHolder to its layout. It finds the required rv_gain_square_order
 * RecyclerView and sends debounced clicks on look_more_ll to onViewClicked, keeping that view so
 * unbind can detach the listener. unbind nulls the holder's field and may run only once.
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

public class GainSquareViewHolder_ViewBinding implements Unbinder {
  private GainSquareViewHolder target;

  private View lookMoreView;

  @UiThread
  public GainSquareViewHolder_ViewBinding(final GainSquareViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type.
    target.rvGainSquareOrder = Utils.findRequiredViewAsType(source, R.id.rv_gain_square_order, "field 'rvGainSquareOrder'", RecyclerView.class);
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
    GainSquareViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGainSquareOrder = null;

    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
  }
}
