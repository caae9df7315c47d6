/*
 * A Dagger component that fills TradeInfoFourthTabFragment's @Inject members from
 * FinancialEventModule. Its default generated builder takes appComponent and financialEventModule.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.TradeInfoFourthTabFragment;

import dagger.Component;

import module.FinancialEventModule;

/**
 * Injects TradeInfoFourthTabFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = FinancialEventModule.class)
public interface FinancialEventComponent {
    void inject(TradeInfoFourthTabFragment fragment);
}
