/*
 * Fills the recovery-price card's fields and routes taps on both metal tabs to the target's
 * onViewClicked. Each tab's listener is a DebouncingOnClickListener, which drops a repeat tap in
 * quick succession. The two tab views are kept here so unbind can detach their listeners. Unbind
 * nulls the target's fields, and a second unbind throws.
 */
package com.smart.dntz.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the recovery-price card's views; both metal tabs click through to onViewClicked.
 */
public class RecoveryPriceViewHolder_ViewBinding implements Unbinder {
  private RecoveryPriceViewHolder target;

  /**
   * Held only so unbind can remove its listener. The target's silverTv field is nulled first.
   */
  private View silverView;

  private View platinumView;

  @UiThread
  public RecoveryPriceViewHolder_ViewBinding(final RecoveryPriceViewHolder target, View source) {
    this.target = target;

    View view;
    target.productRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'productRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.silver_tv, "field 'silverTv' and method 'onViewClicked'");
    target.silverTv = Utils.castView(view, R.id.silver_tv, "field 'silverTv'", TextView.class);
    silverView = view;
    // Passes the tapped view, so onViewClicked can tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.platinum_tv, "field 'platinumTv' and method 'onViewClicked'");
    target.platinumTv = Utils.castView(view, R.id.platinum_tv, "field 'platinumTv'", TextView.class);
    platinumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryPriceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call throws at the check above instead
    // of clearing twice.
    this.target = null;

    target.productRv = null;
    target.silverTv = null;
    target.platinumTv = null;
    target.latestPriceTv = null;

    // Detaches the listeners, which hold the target, so the unbound holder is no longer reachable
    // from the views.
    silverView.setOnClickListener(null);
    silverView = null;
    platinumView.setOnClickListener(null);
    platinumView = null;
  }
}
