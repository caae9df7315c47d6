/*
 * Dagger component putting SettingsModule over AppComponent; the generated builder needs
 * appComponent set, or build throws.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.activity.SettingsActivity;

import dagger.Component;

import module.SettingsModule;

/**
 * Injects SettingsActivity's presenter.
 */
@Component(dependencies = AppComponent.class, modules = SettingsModule.class)
public interface SettingsComponent {
    void inject(SettingsActivity activity);
}
