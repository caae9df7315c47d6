/*
 * A Dagger component that fills MineOrderFragment's @Inject members. Dagger generates a default
 * builder with appComponent and mineOrderModule setters.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.MineOrderFragment;

import dagger.Component;

import module.MineOrderModule;

/**
 * Injects MineOrderFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = MineOrderModule.class)
public interface MineOrderComponent {
    void inject(MineOrderFragment fragment);
}
