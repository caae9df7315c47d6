/*
 * A Dagger component whose generated class fills NameCertificationActivity's @Inject members from
 * NameCertificationModule and AppComponent's provision methods.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.activity.NameCertificationActivity;

import dagger.Component;

import module.NameCertificationModule;

/**
 * Injects NameCertificationActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = NameCertificationModule.class)
public interface NameCertificationComponent {
    void inject(NameCertificationActivity activity);

    /**
     * The declared Builder replaces Dagger's default one, with setters appComponent and module.
     * appComponent must be set before build(), since Dagger never creates a component dependency.
     */
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(NameCertificationModule module);

        NameCertificationComponent build();
    }
}
