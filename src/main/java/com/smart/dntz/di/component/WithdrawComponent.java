/*
 * Dagger component putting WithdrawModule over AppComponent; inject fills WithdrawActivity's
 * @Inject fields from that graph.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.activity.WithdrawActivity;

import dagger.Component;

import module.WithdrawModule;

/**
 * Injects WithdrawActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = WithdrawModule.class)
public interface WithdrawComponent {
    void inject(WithdrawActivity activity);
}
