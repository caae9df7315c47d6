/*
 * Attaches the QuoCommodityView of a QuotCommodityListAdapter row to its holder field, and
 * detaches it in unbind.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;

import com.smart.dntz.widge.QuoCommodityView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the commodity row view from the row view. Each id must be present in the layout.
 */
public class QuotCommodityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuotCommodityListAdapter.ViewHolder target;

  @UiThread
  public QuotCommodityListAdapter$ViewHolder_ViewBinding(QuotCommodityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, when view_quo_commodity is missing or not a QuoCommodityView, so
    // the row layout must declare it with that class.
    target.mQuoCommodityView = Utils.findRequiredViewAsType(source, R.id.view_quo_commodity, "field 'mQuoCommodityView'", QuoCommodityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotCommodityListAdapter.ViewHolder target = this.target;
    // unbind is valid once; a second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuoCommodityView = null;
  }
}
