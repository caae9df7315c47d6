/*
 * A Dagger component that fills HomeFragment's @Inject members. Dagger's default builder takes
 * appComponent and homeModule.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.HomeFragment;

import dagger.Component;

import module.HomeModule;

/**
 * Injects HomeFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
