/*
 * A Dagger component that fills MasterInfoFragment's @Inject members. Dagger's default builder
 * exposes appComponent and masterInfoModule setters.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.MasterInfoFragment;

import dagger.Component;

import module.MasterInfoModule;

/**
 * Injects MasterInfoFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = MasterInfoModule.class)
public interface MasterInfoComponent {
    void inject(MasterInfoFragment fragment);
}
