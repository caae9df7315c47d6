/*
 * A Dagger component that fills DailyProfitFragment's @Inject members from DailyProfitModule and
 * AppComponent's exposed bindings.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.DailyProfitFragment;

import dagger.Component;

import module.DailyProfitModule;

/**
 * Injects DailyProfitFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = DailyProfitModule.class)
public interface DailyProfitComponent {
    void inject(DailyProfitFragment fragment);

    /**
     * appComponent is a component dependency Dagger cannot create itself, so the builder has to be
     * given it before build().
     */
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(DailyProfitModule module);

        DailyProfitComponent build();
    }
}
