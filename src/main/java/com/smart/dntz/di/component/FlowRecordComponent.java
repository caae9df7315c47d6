/*
 * A Dagger component that fills FlowRecordFragment's @Inject members. Dagger generates a default
 * builder with setters appComponent and flowRecordModule.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.FlowRecordFragment;

import dagger.Component;

import module.FlowRecordModule;

/**
 * Injects FlowRecordFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = FlowRecordModule.class)
public interface FlowRecordComponent {
    void inject(FlowRecordFragment fragment);
}
