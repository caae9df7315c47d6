package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.QuoSubscribeListFragment;

import dagger.Component;

import module.QuoSubscribeModule;

/**
 * Injects the hot-market list (QuoSubscribeListFragment and its subclass QuoListFragment).
 */
@Component(dependencies = AppComponent.class, modules = QuoSubscribeModule.class)
public interface QuoSubscribeComponent {
    void inject(QuoSubscribeListFragment fragment);
}
