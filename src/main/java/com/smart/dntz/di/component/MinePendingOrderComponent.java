/*
 * A Dagger component that fills MinePendingOrderFragment's @Inject members. Its generated default
 * builder takes appComponent and minePendingOrderModule.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.MinePendingOrderFragment;

import dagger.Component;

import module.MinePendingOrderModule;

/**
 * Injects MinePendingOrderFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = MinePendingOrderModule.class)
public interface MinePendingOrderComponent {
    void inject(MinePendingOrderFragment fragment);
}
