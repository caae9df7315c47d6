/*
 * Dagger component putting RechargeModule over the shared AppComponent; its generated builder
 * requires appComponent before build.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.activity.RechargeActivity;

import dagger.Component;

import module.RechargeModule;

/**
 * Injects RechargeActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = RechargeModule.class)
public interface RechargeComponent {
    void inject(RechargeActivity activity);
}
