/*
 * Stores the CommodityQuotationView of a QuotationListAdapter row in its holder, and clears that
 * field in unbind.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;

import com.smart.dntz.widge.CommodityQuotationView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the quotation row view from the row view. Each id must be present in the layout.
 */
public class QuotationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuotationListAdapter.ViewHolder target;

  @UiThread
  public QuotationListAdapter$ViewHolder_ViewBinding(QuotationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup casts to CommodityQuotationView and fails loudly, naming the field, if
    // view_commodity_quotation is absent or of another class.
    target.mCommodityQuotationView = Utils.findRequiredViewAsType(source, R.id.view_commodity_quotation, "field 'mCommodityQuotationView'", CommodityQuotationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationListAdapter.ViewHolder target = this.target;
    // The target goes to null on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommodityQuotationView = null;
  }
}
