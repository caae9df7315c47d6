/*
 * A Dagger component that fills ModifyLoginPasswordActivity's @Inject members. Dagger's default
 * builder offers appComponent and modifyLoginPasswordModule setters.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.activity.ModifyLoginPasswordActivity;

import dagger.Component;

import module.ModifyLoginPasswordModule;

/**
 * Injects ModifyLoginPasswordActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = ModifyLoginPasswordModule.class)
public interface ModifyLoginPasswordComponent {
    void inject(ModifyLoginPasswordActivity activity);
}
