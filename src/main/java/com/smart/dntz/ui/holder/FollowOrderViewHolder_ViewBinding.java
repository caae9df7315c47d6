/*
 * Wires a FollowOrderViewHolder to its layout. The constructor looks up two RecyclerViews and two
 * TextViews by id and stores them in the holder's fields. It also sends debounced clicks from
 * three views to the holder's onViewClicked, and keeps those three views here so unbind can detach
 * their listeners. unbind undoes all of this once and throws if it is called again.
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

public class FollowOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FollowOrderViewHolder target;

  /**
   * Kept only so unbind can remove the click listener this binding set.
   */
  private View weekProfitRankingView;

  private View dailyProfitRankingView;

  private View checkOutTheListView;

  @UiThread
  public FollowOrderViewHolder_ViewBinding(final FollowOrderViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if rv_follow_order is missing or is not a RecyclerView; the quoted text names the
    // field in that error message.
    target.mFollowOrderRv = Utils.findRequiredViewAsType(source, R.id.rv_follow_order, "field 'mFollowOrderRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_week_profit_ranking, "field 'mWeekProfitRankingTv' and method 'onViewClicked'");
    target.mWeekProfitRankingTv = Utils.castView(view, R.id.tv_week_profit_ranking, "field 'mWeekProfitRankingTv'", TextView.class);
    weekProfitRankingView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daily_profit_ranking, "field 'mDailyProfitRankingTv' and method 'onViewClicked'");
    target.mDailyProfitRankingTv = Utils.castView(view, R.id.tv_daily_profit_ranking, "field 'mDailyProfitRankingTv'", TextView.class);
    dailyProfitRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRankRv'", RecyclerView.class);
    // This view has no field in the holder and only its click is bound, so unbind clears nothing
    // on the target for it.
    view = Utils.findRequiredView(source, R.id.tv_check_out_the_list, "method 'onViewClicked'");
    checkOutTheListView = view;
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
    FollowOrderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowOrderRv = null;
    target.mWeekProfitRankingTv = null;
    target.mDailyProfitRankingTv = null;
    target.mRankRv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which each
    // reference the holder.
    weekProfitRankingView.setOnClickListener(null);
    weekProfitRankingView = null;
    dailyProfitRankingView.setOnClickListener(null);
    dailyProfitRankingView = null;
    checkOutTheListView.setOnClickListener(null);
    checkOutTheListView = null;
  }
}
