/*
 * Dagger component putting RegisterModule over AppComponent; inject fills RegisterActivity's
 * @Inject fields and must run before they are read.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.activity.RegisterActivity;

import dagger.Component;

import module.RegisterModule;

/**
 * Injects RegisterActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
