/*
 * Assigns HomeFragment's four bound view fields by looking up their ids in the inflated root view,
 * and sets them back to null in unbind. Utils.findRequiredView and findRequiredViewAsType throw,
 * naming the field, when the id is missing or has the wrong type, so the layout must contain all
 * four views.
 */
package com.smart.dntz.ui.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.dntz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mStatusBarView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRechargePopupStub = Utils.findRequiredViewAsType(source, R.id.stub_recharge_popup, "field 'mRechargePopupStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, HomeFragment's null checks on mRefreshLayout guard any delayed calls that run
    // after the view is gone.
    target.mStatusBarView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRechargePopupStub = null;
  }
}
