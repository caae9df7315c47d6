package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' {@code App}: an Application that hands out the app-level AppComponent.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
