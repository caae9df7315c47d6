/*
 * Connects ExpertAnalysisAdapter.ViewHolder to its row layout. The constructor looks up seven
 * TextViews by id and stores them in the holder's fields, and unbind sets those fields back to
 * null. The fields are usable only between the two calls, and unbind may run just once.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the views of ExpertAnalysisAdapter.ViewHolder.
 */
public class ExpertAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind clears it to null, which is how a repeat call is detected.
   */
  private ExpertAnalysisAdapter.ViewHolder target;

  @UiThread
  public ExpertAnalysisAdapter$ViewHolder_ViewBinding(ExpertAnalysisAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or not a TextView, and names the field in the
    // message.
    target.mCommodityNameTv = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mCommodityNameTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    target.mUpPercentTv = Utils.findRequiredViewAsType(source, R.id.tv_up_percent, "field 'mUpPercentTv'", TextView.class);
    target.mDownPercentTv = Utils.findRequiredViewAsType(source, R.id.tv_down_percent, "field 'mDownPercentTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mPlaceOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_place_order, "field 'mPlaceOrderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAnalysisAdapter.ViewHolder target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.mCommodityNameTv = null;
    target.mTitleTv = null;
    target.mTipsTv = null;
    target.mUpPercentTv = null;
    target.mDownPercentTv = null;
    target.mTimeTv = null;
    target.mPlaceOrderTv = null;
  }
}
