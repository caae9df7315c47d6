/*
 * Finds three views of MainActivity by id inside a source view and writes them into the activity's
 * fields; unbind sets those fields back to null. The one-argument constructor uses the window's
 * decor view as the source, so the activity's content view must already be set.
 */
package com.smart.dntz;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.smart.base.widget.FragmentTabHost;

/**
 * Binds MainActivity's views.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view has another type, and the field
        // name in the message tells which one failed.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
        target.mUserGiftPopupStub = Utils.findRequiredViewAsType(source, R.id.stub_user_gift_popup, "field 'mUserGiftPopupStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so this binding keeps no reference
        // to the activity.
        this.target = null;
        target.mCoordinatorLayout = null;
        target.mTabHost = null;
        target.mUserGiftPopupStub = null;
    }
}
