/*
 * Binds a ValuationFragment's views from a root view and releases them again. The constructor
 * looks up five required views by id and stores them in the fragment's fields. It also gives the
 * silver and platinum views debounced click listeners that both call the fragment's onViewClicked
 * with the clicked view. unbind clears those fields and listeners and may be called only once.
 */
package com.smart.dntz.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

public class ValuationFragment_ViewBinding implements Unbinder {
    private ValuationFragment target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's fields are cleared.
     */
    private View silverView;

    private View platinumView;

    @UiThread
    public ValuationFragment_ViewBinding(final ValuationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, using the given description in its
        // message.
        target.latestPriceTv = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.silver_tv, "field 'silverTv' and method 'onViewClicked'");
        target.silverTv = Utils.castView(view, R.id.silver_tv, "field 'silverTv'", TextView.class);
        silverView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.platinum_tv, "field 'platinumTv' and method 'onViewClicked'");
        target.platinumTv = Utils.castView(view, R.id.platinum_tv, "field 'platinumTv'", TextView.class);
        platinumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.weightEt = Utils.findRequiredViewAsType(source, R.id.weight_et, "field 'weightEt'", EditText.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValuationFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.latestPriceTv = null;
        target.silverTv = null;
        target.platinumTv = null;
        target.weightEt = null;
        target.priceTv = null;

        silverView.setOnClickListener(null);
        silverView = null;
        platinumView.setOnClickListener(null);
        platinumView = null;
    }
}
