/*
 * A Dagger component that fills FollowOrderFragment's @Inject members. Its generated default
 * builder offers appComponent and followOrderModule setters.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.FollowOrderFragment;

import dagger.Component;

import module.FollowOrderModule;

/**
 * Injects FollowOrderFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = FollowOrderModule.class)
public interface FollowOrderComponent {
    void inject(FollowOrderFragment fragment);
}
