/*
 * A Dagger component whose generated class fills DiscountCouponFragment's @Inject members from
 * DiscountCouponModule and AppComponent's provision methods.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.DiscountCouponFragment;

import dagger.Component;

import module.DiscountCouponModule;

/**
 * Injects DiscountCouponFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = DiscountCouponModule.class)
public interface DiscountCouponComponent {
    void inject(DiscountCouponFragment fragment);

    /**
     * build() needs appComponent set first, because a component dependency is never created by
     * Dagger itself.
     */
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(DiscountCouponModule module);

        DiscountCouponComponent build();
    }
}
