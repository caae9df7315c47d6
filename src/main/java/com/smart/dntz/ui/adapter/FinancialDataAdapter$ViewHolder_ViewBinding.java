/*
 * Looks up seven views of a FinancialDataAdapter row by id, a RatingBar and an ImageView among
 * TextViews, and assigns them to the holder; unbind clears the same fields. Construct once, then
 * unbind once; a second unbind throws.
 */
package com.smart.dntz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Fills the FinancialDataAdapter row holder's view fields from the row.
 */
public class FinancialDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind.
   */
  private FinancialDataAdapter.ViewHolder target;

  @UiThread
  public FinancialDataAdapter$ViewHolder_ViewBinding(FinancialDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    // rating_bar and iv_country must be a RatingBar and an ImageView; a type mismatch throws just
    // like a missing id.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mCountryIv = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'mCountryIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mPreviousTv = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'mPreviousTv'", TextView.class);
    target.mConsensusTv = Utils.findRequiredViewAsType(source, R.id.tv_consensus, "field 'mConsensusTv'", TextView.class);
    target.mActualTv = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'mActualTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as spent.
    this.target = null;

    // Afterwards the holder keeps no references to the row's views.
    target.mTimeTv = null;
    target.mRatingBar = null;
    target.mCountryIv = null;
    target.mTitleTv = null;
    target.mPreviousTv = null;
    target.mConsensusTv = null;
    target.mActualTv = null;
  }
}
