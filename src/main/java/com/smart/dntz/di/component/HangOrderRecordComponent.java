/*
 * A Dagger component whose generated class fills HangOrderRecordFragment's @Inject members from
 * HangOrderRecordModule and AppComponent's provision methods.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.HangOrderRecordFragment;

import dagger.Component;

import module.HangOrderRecordModule;

/**
 * Injects HangOrderRecordFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = HangOrderRecordModule.class)
public interface HangOrderRecordComponent {
    void inject(HangOrderRecordFragment fragment);

    /**
     * Set appComponent and the module, then call build(). A missing appComponent cannot be
     * supplied by Dagger, because it is a component dependency.
     */
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(HangOrderRecordModule module);

        HangOrderRecordComponent build();
    }
}
