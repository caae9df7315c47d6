/*
 * Connects QuoSubscribeListFragment to its inflated layout. The constructor finds four views by id
 * and stores them in the fragment's public fields, then routes clicks on the rate-change layout to
 * onViewClicked. unbind clears all of this and may run only once per binding.
 */
package com.smart.dntz.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.dntz.R;

public class QuoSubscribeListFragment_ViewBinding implements Unbinder {
    private QuoSubscribeListFragment target;

    /**
     * Kept so that unbind can detach the click listener from this view.
     */
    private View changeRateLayoutView;

    @UiThread
    public QuoSubscribeListFragment_ViewBinding(final QuoSubscribeListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails at bind time instead of at first use.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.expandableQuoListView = Utils.findRequiredViewAsType(source, R.id.expand_quo_list, "field 'expandableQuoListView'", ExpandableListView.class);
        target.rateUpIv = Utils.findRequiredViewAsType(source, R.id.rate_up_iv, "field 'rateUpIv'", ImageView.class);
        target.rateDownIv = Utils.findRequiredViewAsType(source, R.id.rate_down_iv, "field 'rateDownIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.change_rate_layout, "method 'onViewClicked'");
        changeRateLayoutView = view;
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so a quick double tap cannot advance the sort cycle twice.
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
        QuoSubscribeListFragment target = this.target;
        // target is nulled first, so a second call throws here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.expandableQuoListView = null;
        target.rateUpIv = null;
        target.rateDownIv = null;

        changeRateLayoutView.setOnClickListener(null);
        changeRateLayoutView = null;
    }
}
