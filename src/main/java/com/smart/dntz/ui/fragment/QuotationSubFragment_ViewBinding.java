/*
 * Connects QuotationSubFragment's views to its fields and its seven tap targets to onViewClicked.
 * The constructor finds each id under source, checks its type and stores it in target, failing at
 * once if one is missing. Five tapped views are also fields and are found once and then cast; the
 * two buy rows are only tapped. The tapped views are kept here so unbind can detach their
 * listeners after clearing every field, which it does only once.
 */
package com.smart.dntz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.smart.dntz.widge.AdsorptionButton;
import com.smart.dntz.widge.QuotationPriceInfoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the quotation tab's fields and routes its order, guess, floor and cancel buttons to target.onViewClicked.
 */
public class QuotationSubFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks cleared bindings.
   */
  private QuotationSubFragment target;

  /**
   * Each of these seven fields holds a tapped view only so unbind can remove its listener.
   */
  private View btnAdsorptionView;

  private View rlBuyRiseView;

  private View rlBuyFallView;

  private View tvPendingOrderView;

  private View clGuessRiseFallView;

  private View tvToTradingFloorView;

  private View tvTopPendingOrderView;

  @UiThread
  public QuotationSubFragment_ViewBinding(final QuotationSubFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws IllegalStateException naming the field, so
    // layout changes fail when the fragment's view is bound.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mQuotationPriceInfoView = Utils.findRequiredViewAsType(source, R.id.quotation_price_info_view, "field 'mQuotationPriceInfoView'", QuotationPriceInfoView.class);
    // Bound as a plain View, without a type check.
    target.mButtonsLayout = Utils.findRequiredView(source, R.id.layout_buttons, "field 'mButtonsLayout'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.skuTypeRv = Utils.findRequiredViewAsType(source, R.id.sku_type_rv, "field 'skuTypeRv'", RecyclerView.class);
    target.tvBuyRise = Utils.findRequiredViewAsType(source, R.id.tv_buy_rise, "field 'tvBuyRise'", TextView.class);
    target.tvBuyFall = Utils.findRequiredViewAsType(source, R.id.tv_buy_fall, "field 'tvBuyFall'", TextView.class);
    // One lookup serves both the field and the tap; castView then checks the type and throws the
    // same way on a mismatch.
    view = Utils.findRequiredView(source, R.id.btn_adsorption, "field 'mAdsorptionBtn' and method 'onViewClicked'");
    target.mAdsorptionBtn = Utils.castView(view, R.id.btn_adsorption, "field 'mAdsorptionBtn'", AdsorptionButton.class);
    btnAdsorptionView = view;
    // Debounced: taps that follow before the main thread re-enables the listener are dropped, so a
    // double tap calls onViewClicked once. The tapped view is passed on, so the single handler
    // receives which button it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy-rise and buy-fall rows are only tapped; their text views tv_buy_rise and tv_buy_fall
    // are separate fields found above.
    view = Utils.findRequiredView(source, R.id.rl_buy_rise, "method 'onViewClicked'");
    rlBuyRiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_fall, "method 'onViewClicked'");
    rlBuyFallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending_order, "field 'tvPendingOrder' and method 'onViewClicked'");
    target.tvPendingOrder = Utils.castView(view, R.id.tv_pending_order, "field 'tvPendingOrder'", TextView.class);
    tvPendingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guess_rise_fall, "field 'clGuessRiseFall' and method 'onViewClicked'");
    target.clGuessRiseFall = Utils.castView(view, R.id.cl_guess_rise_fall, "field 'clGuessRiseFall'", ConstraintLayout.class);
    clGuessRiseFallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_trading_floor, "field 'mToTradingFloorTv' and method 'onViewClicked'");
    target.mToTradingFloorTv = Utils.castView(view, R.id.tv_to_trading_floor, "field 'mToTradingFloorTv'", TextView.class);
    tvToTradingFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top pending-order button goes to the same handler as the pending-order button at
    // tv_pending_order.
    view = Utils.findRequiredView(source, R.id.tv_top_pending_order, "field 'tvTopPendingOrder' and method 'onViewClicked'");
    target.tvTopPendingOrder = Utils.castView(view, R.id.tv_top_pending_order, "field 'tvTopPendingOrder'", TextView.class);
    tvTopPendingOrderView = view;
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
    QuotationSubFragment target = this.target;
    // A second unbind throws; target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above goes null, so the fragment holds no views once unbound.
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mQuotationPriceInfoView = null;
    target.mAdsorptionBtn = null;
    target.mButtonsLayout = null;
    target.mToTradingFloorTv = null;
    target.mScrollView = null;
    target.recyclerView = null;
    target.clGuessRiseFall = null;
    target.skuTypeRv = null;
    target.tvBuyRise = null;
    target.tvBuyFall = null;
    target.tvPendingOrder = null;
    target.tvTopPendingOrder = null;
    // Listeners are removed before the view references are dropped, so no later tap reaches the
    // fragment.
    btnAdsorptionView.setOnClickListener(null);
    btnAdsorptionView = null;
    rlBuyRiseView.setOnClickListener(null);
    rlBuyRiseView = null;
    rlBuyFallView.setOnClickListener(null);
    rlBuyFallView = null;
    tvPendingOrderView.setOnClickListener(null);
    tvPendingOrderView = null;
    clGuessRiseFallView.setOnClickListener(null);
    clGuessRiseFallView = null;
    tvToTradingFloorView.setOnClickListener(null);
    tvToTradingFloorView = null;
    tvTopPendingOrderView.setOnClickListener(null);
    tvTopPendingOrderView = null;
  }
}
