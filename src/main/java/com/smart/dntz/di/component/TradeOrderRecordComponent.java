/*
 * Dagger component putting TradeOrderRecordModule over AppComponent; inject fills the fragment's
 * @Inject fields, so call it before reading them.
 */
package com.smart.dntz.di.component;

import com.jess.arms.di.component.AppComponent;
import com.smart.dntz.ui.fragment.TradeOrderRecordFragment;

import dagger.Component;

import module.TradeOrderRecordModule;

/**
 * Injects TradeOrderRecordFragment's presenter.
 */
@Component(dependencies = AppComponent.class, modules = TradeOrderRecordModule.class)
public interface TradeOrderRecordComponent {
    void inject(TradeOrderRecordFragment fragment);
}
