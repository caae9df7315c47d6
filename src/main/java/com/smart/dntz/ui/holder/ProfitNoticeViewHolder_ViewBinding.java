/*
 * Fills ProfitNoticeViewHolder's flipper field from the row's view and clears it on unbind. The
 * view with id profit_notice_view is required and must be an AdapterViewFlipper. A second unbind
 * throws, because the target is nulled on the first.
 */
package com.smart.dntz.ui.holder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the views of ProfitNoticeViewHolder.
 */
public class ProfitNoticeViewHolder_ViewBinding implements Unbinder {
  private ProfitNoticeViewHolder target;

  @UiThread
  public ProfitNoticeViewHolder_ViewBinding(ProfitNoticeViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails at bind time rather than later.
    target.profitNoticeView = Utils.findRequiredViewAsType(source, R.id.profit_notice_view, "field 'profitNoticeView'", AdapterViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitNoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitNoticeView = null;
  }
}
