/*
 * A Dagger component that fills TradeInfoFifthTabFragment's @Inject members. With no declared
 * Builder, Dagger's default builder names its setters appComponent and finDataModule.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.TradeInfoFifthTabFragment;

import dagger.Component;

import module.FinDataModule;

/**
 * Injects TradeInfoFifthTabFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = FinDataModule.class)
public interface FinDataComponent {
    void inject(TradeInfoFifthTabFragment fragment);
}
