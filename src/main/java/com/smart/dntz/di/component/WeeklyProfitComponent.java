/*
 * Dagger component putting WeeklyProfitModule over AppComponent, built through the declared
 * Builder and then injected into the fragment.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.WeeklyProfitFragment;

import dagger.Component;

import module.WeeklyProfitModule;

/**
 * Injects WeeklyProfitFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = WeeklyProfitModule.class)
public interface WeeklyProfitComponent {
    void inject(WeeklyProfitFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(WeeklyProfitModule module);

        /**
         * Dagger throws here if appComponent was never set.
         */
        WeeklyProfitComponent build();
    }
}
