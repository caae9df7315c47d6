/*
 * A Dagger component that fills LoginActivity's @Inject members. Its generated default builder
 * takes appComponent and loginModule.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.activity.LoginActivity;

import dagger.Component;

import module.LoginModule;

/**
 * Injects LoginActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
