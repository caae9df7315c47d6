/*
 * Dagger component layering NewsModule over the shared AppComponent: build it through Builder,
 * then inject fills the fragment's @Inject fields.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.NewsFragment;

import dagger.Component;

import module.NewsModule;

/**
 * Injects NewsFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = NewsModule.class)
public interface NewsComponent {
    void inject(NewsFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(NewsModule module);

        /**
         * Dagger throws here if appComponent was never set.
         */
        NewsComponent build();
    }
}
