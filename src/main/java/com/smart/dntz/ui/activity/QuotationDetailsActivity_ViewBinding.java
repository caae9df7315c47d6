/*
 * Connects a quotation details screen to its layout. The constructor stores fourteen views on the
 * target, among them the scroll and coordinator containers, an app bar with a collapsing toolbar,
 * header and price-info views and a SKU-type RecyclerView. It gives eight views debounced
 * listeners, each calling target.onViewClicked with the clicked view, and three of those eight are
 * also fields taken from the same lookup. The clickable views are kept here so unbind can detach
 * their listeners after clearing the fields, and unbind may run only once.
 */
package com.smart.dntz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.smart.dntz.widge.AdsorptionButton;
import com.smart.dntz.widge.QuotationHeaderView;
import com.smart.dntz.widge.QuotationPriceInfoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds the quotation details page's fields and routes its back, refresh, order, cancel, contract and floor buttons to target.onViewClicked.
 */
public class QuotationDetailsActivity_ViewBinding implements Unbinder {
  private QuotationDetailsActivity target;

  private View ivBackView;

  private View ivQuotationRefreshView;

  private View rlBuyFallView;

  private View rlBuyRiseView;

  private View tvPendingOrderView;

  private View btnAdsorptionView;

  private View ivMoreContractView;

  private View tvToTradingFloorView;

  @UiThread
  public QuotationDetailsActivity_ViewBinding(QuotationDetailsActivity target) {
    // Starts the search at the window's decor view, so every id in the activity's content layout
    // is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationDetailsActivity_ViewBinding(final QuotationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mMarketClosedTv = Utils.findRequiredViewAsType(source, R.id.tv_market_closed, "field 'mMarketClosedTv'", TextView.class);
    // Kept as a plain View with no type check, so any view class under layout_buttons binds.
    target.mButtonsLayout = Utils.findRequiredView(source, R.id.layout_buttons, "field 'mButtonsLayout'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.quotationHeaderView = Utils.findRequiredViewAsType(source, R.id.quotation_header_view, "field 'quotationHeaderView'", QuotationHeaderView.class);
    target.mQuotationPriceInfoView = Utils.findRequiredViewAsType(source, R.id.quotation_price_info_view, "field 'mQuotationPriceInfoView'", QuotationPriceInfoView.class);
    target.skuTypeRv = Utils.findRequiredViewAsType(source, R.id.sku_type_rv, "field 'skuTypeRv'", RecyclerView.class);
    target.mQuotationDetailsContainer = Utils.findRequiredViewAsType(source, R.id.quotation_details_container, "field 'mQuotationDetailsContainer'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Like every listener in this constructor, ButterKnife's debouncing wrapper ignores a click
    // that arrives before the main thread has run again after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quotation_refresh, "method 'onViewClicked'");
    ivQuotationRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fall and rise areas are click-only; the target reaches them only through the view passed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_buy_fall, "method 'onViewClicked'");
    rlBuyFallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_rise, "method 'onViewClicked'");
    rlBuyRiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending_order, "method 'onViewClicked'");
    tvPendingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and click share this one lookup. castView then throws if the view is not an
    // AdsorptionButton, so the target's field always has the declared type.
    view = Utils.findRequiredView(source, R.id.btn_adsorption, "field 'mAdsorptionBtn' and method 'onViewClicked'");
    target.mAdsorptionBtn = Utils.castView(view, R.id.btn_adsorption, "field 'mAdsorptionBtn'", AdsorptionButton.class);
    btnAdsorptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the adsorption button: one lookup, a cast checked as ImageView, then the
    // listener on that same view.
    view = Utils.findRequiredView(source, R.id.iv_more_contract, "field 'mMoreContractIv' and method 'onViewClicked'");
    target.mMoreContractIv = Utils.castView(view, R.id.iv_more_contract, "field 'mMoreContractIv'", ImageView.class);
    ivMoreContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The trading-floor text is the third view that is both a field and clickable, and its cast is
    // checked as TextView.
    view = Utils.findRequiredView(source, R.id.tv_to_trading_floor, "field 'mToTradingFloorTv' and method 'onViewClicked'");
    target.mToTradingFloorTv = Utils.castView(view, R.id.tv_to_trading_floor, "field 'mToTradingFloorTv'", TextView.class);
    tvToTradingFloorView = view;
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
    QuotationDetailsActivity target = this.target;
    // Nulling target before anything else makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in a different order from the one they were bound in. Each assignment
    // is independent, so the order does not matter.
    target.mScrollView = null;
    target.mCoordinatorLayout = null;
    target.mMoreContractIv = null;
    target.mMarketClosedTv = null;
    target.mToTradingFloorTv = null;
    target.mButtonsLayout = null;
    target.mAdsorptionBtn = null;
    target.mTitleTv = null;
    target.quotationHeaderView = null;
    target.mQuotationPriceInfoView = null;
    target.skuTypeRv = null;
    target.mQuotationDetailsContainer = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    // Each listener is detached through the view saved in this binding, which is still valid after
    // the target's fields were nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivQuotationRefreshView.setOnClickListener(null);
    ivQuotationRefreshView = null;
    rlBuyFallView.setOnClickListener(null);
    rlBuyFallView = null;
    rlBuyRiseView.setOnClickListener(null);
    rlBuyRiseView = null;
    tvPendingOrderView.setOnClickListener(null);
    tvPendingOrderView = null;
    btnAdsorptionView.setOnClickListener(null);
    btnAdsorptionView = null;
    ivMoreContractView.setOnClickListener(null);
    ivMoreContractView = null;
    tvToTradingFloorView.setOnClickListener(null);
    tvToTradingFloorView = null;
  }
}
