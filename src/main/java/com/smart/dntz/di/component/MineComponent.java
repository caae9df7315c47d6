/*
 * A Dagger component that fills MineFragment's @Inject members. Dagger's default builder takes
 * appComponent and mineModule.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.MineFragment;

import dagger.Component;

import module.MineModule;

/**
 * Injects MineFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);
}
