/*
 * Assigns the four view fields of FinancialEventAdapter.ViewHolder (time, rating, country icon and
 * content) by id, and releases them in unbind. Each binding runs this pair once.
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
 * Fills the FinancialEventAdapter row holder's view fields from the row.
 */
public class FinancialEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private FinancialEventAdapter.ViewHolder target;

  @UiThread
  public FinancialEventAdapter$ViewHolder_ViewBinding(FinancialEventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws on an absent id or a wrong view class, naming the field.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mCountryIv = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'mCountryIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialEventAdapter.ViewHolder target = this.target;
    // Guard so the bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mRatingBar = null;
    target.mCountryIv = null;
    target.mContentTv = null;
  }
}
