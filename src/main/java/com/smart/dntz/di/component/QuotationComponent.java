/*
 * One Dagger graph for two fragments: QuotationModule and FragmentModule over AppComponent, and
 * each inject overload fills its fragment's @Inject fields.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.QuotationFragment;
import com.smart.dntz.ui.fragment.QuotationSubFragment;

import dagger.Component;

import module.FragmentModule;
import module.QuotationModule;

/**
 * Injects the market page (QuotationModule) and the quotation tab (FragmentModule).
 */
@Component(dependencies = AppComponent.class, modules = {QuotationModule.class, FragmentModule.class})
public interface QuotationComponent {
    void inject(QuotationFragment fragment);

    // Dagger picks the overload by the argument's static type.
    void inject(QuotationSubFragment fragment);
}
