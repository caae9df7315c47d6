/*
 * A Dagger component that fills CouponListFragment's @Inject members from CouponListModule and
 * AppComponent's provision methods.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.CouponListFragment;

import dagger.Component;

import module.CouponListModule;

/**
 * Injects CouponListFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = CouponListModule.class)
public interface CouponListComponent {
    void inject(CouponListFragment fragment);

    /**
     * The explicit Builder sets AppComponent and the module before build(). Dagger cannot create a
     * component dependency, so appComponent must be given.
     */
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(CouponListModule module);

        CouponListComponent build();
    }
}
