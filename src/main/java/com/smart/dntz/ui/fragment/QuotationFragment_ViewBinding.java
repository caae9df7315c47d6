/*
 * Binds three views of QuotationFragment's layout into its public fields, and unbind clears them.
 * With no click listeners, no view is held apart from the target, and a second unbind throws.
 */
package com.smart.dntz.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.dntz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuotationFragment_ViewBinding implements Unbinder {
    private QuotationFragment target;


    @UiThread
    public QuotationFragment_ViewBinding(QuotationFragment target, View source) {
        this.target = target;

        // Looked up as a plain View, since the fragment only sets its height to match the status
        // bar.
        target.mStatusBarView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mStatusBarView'");
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
    }
}
