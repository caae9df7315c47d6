/*
 * A Dagger component that fills GainSquareFragment's @Inject members from GainSquareModule and
 * AppComponent's provision methods.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.GainSquareFragment;

import dagger.Component;

import module.GainSquareModule;

/**
 * Injects GainSquareFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = GainSquareModule.class)
public interface GainSquareComponent {
    void inject(GainSquareFragment fragment);

    /**
     * The custom Builder names its setters appComponent and module. appComponent must be set
     * before build(), since Dagger cannot make it.
     */
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(GainSquareModule module);

        GainSquareComponent build();
    }
}
