/*
 * A Dagger component that fills MessageCenterActivity's @Inject members. The generated default
 * builder offers appComponent and messageCenterModule setters.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.activity.MessageCenterActivity;

import dagger.Component;

import module.MessageCenterModule;

/**
 * Injects MessageCenterActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = MessageCenterModule.class)
public interface MessageCenterComponent {
    void inject(MessageCenterActivity activity);
}
