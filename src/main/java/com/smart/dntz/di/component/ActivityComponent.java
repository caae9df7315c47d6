/*
 * A Dagger component whose generated code fills MainActivity's @Inject members from ActivityModule
 * and AppComponent's provision methods.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.MainActivity;

import dagger.Component;

import module.ActivityModule;

/**
 * Injects MainActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(MainActivity activity);
}
