/*
 * Connects PlaceOrderSuccessDialog's background image and close icon to its onViewClicked through
 * debouncing click listeners, and detaches them in unbind. The one-argument constructor binds
 * against the activity window's decor view. The two-argument constructor does the lookups and
 * fails at once if either id is missing.
 */
package com.smart.dntz.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

public class PlaceOrderSuccessDialog_ViewBinding implements Unbinder {
  private PlaceOrderSuccessDialog target;

  private View bgImgView;

  private View closeView;

  @UiThread
  public PlaceOrderSuccessDialog_ViewBinding(PlaceOrderSuccessDialog target) {
    // Uses the whole decor view as the search root so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderSuccessDialog_ViewBinding(final PlaceOrderSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Only click bindings exist here; the activity has no bound fields to fill.
    view = Utils.findRequiredView(source, R.id.bg_img_iv, "method 'onViewClicked'");
    bgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners stops the views from calling into a finished activity.
    bgImgView.setOnClickListener(null);
    bgImgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
