/*
 * A Dagger component that fills MessageCenterFragment's @Inject members. Despite the type names,
 * its default builder takes appComponent and messageDetailModule.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.MessageCenterFragment;

import dagger.Component;

import module.MessageDetailModule;

/**
 * Injects MessageCenterFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = MessageDetailModule.class)
public interface MessageDetailComponent {
    void inject(MessageCenterFragment fragment);
}
