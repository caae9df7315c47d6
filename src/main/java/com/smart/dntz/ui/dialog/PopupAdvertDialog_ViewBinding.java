/*
 * Wires a PopupAdvertDialog's views once its layout is inflated. The constructor finds the advert
 * image and the close button in source, stores the image in the dialog, and sends clicks on both
 * to target.onViewClicked. unbind undoes all of this and may run only once.
 */
package com.smart.dntz.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.dntz.R;

/**
 * Binds PopupAdvertDialog's image and its image/close clicks.
 */
public class PopupAdvertDialog_ViewBinding implements Unbinder {
    private PopupAdvertDialog target;
    private View advertView;
    private View closeView;

    @UiThread
    public PopupAdvertDialog_ViewBinding(final PopupAdvertDialog target, View source) {
        this.target = target;
        advertView = Utils.findRequiredView(source, R.id.iv_popup_advert, "field 'mPopupAdvertIv' and method 'onViewClicked'");
        target.mPopupAdvertIv = Utils.castView(advertView, R.id.iv_popup_advert, "field 'mPopupAdvertIv'", ImageView.class);
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // One debouncing listener serves both views, so onViewClicked must tell them apart by the
        // view passed in, and rapid repeat clicks are dropped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        advertView.setOnClickListener(click);
        closeView.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupAdvertDialog target = this.target;
        // A second unbind fails here instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPopupAdvertIv = null;
        advertView.setOnClickListener(null);
        advertView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
