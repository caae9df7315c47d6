/*
 * Sets the five TextView fields of FinDataAdapter.ViewHolder from ids in the row view and nulls
 * them again in unbind, which may be called once.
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
 * Fills the FinDataAdapter row holder's view fields from the row.
 */
public class FinDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound.
   */
  private FinDataAdapter.ViewHolder target;

  @UiThread
  public FinDataAdapter$ViewHolder_ViewBinding(FinDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here, with the field's name in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mNextDateTv = Utils.findRequiredViewAsType(source, R.id.tv_next_date, "field 'mNextDateTv'", TextView.class);
    target.mNowDateTv = Utils.findRequiredViewAsType(source, R.id.tv_now_date, "field 'mNowDateTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinDataAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNextDateTv = null;
    target.mNowDateTv = null;
    target.mNumTv = null;
    target.mDescTv = null;
  }
}
