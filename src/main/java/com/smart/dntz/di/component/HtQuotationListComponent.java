/*
 * A Dagger component that fills HtQuoListFragment's @Inject members. Dagger generates a default
 * builder with appComponent and htQuotationListModule setters.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.HtQuoListFragment;

import dagger.Component;

import module.HtQuotationListModule;

/**
 * Injects a market channel's quote list.
 */
@Component(dependencies = AppComponent.class, modules = HtQuotationListModule.class)
public interface HtQuotationListComponent {
    void inject(HtQuoListFragment fragment);
}
