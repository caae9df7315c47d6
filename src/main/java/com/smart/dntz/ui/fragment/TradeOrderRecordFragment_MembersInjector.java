/*
 * Fills both presenter fields of a TradeOrderRecordFragment. injectMembers writes the base
 * fragment's presenter field with a value from presenterProvider, then the subclass's public
 * presenter field with a value from mTradeOrderRecordPresenterProvider, calling get() once per
 * field.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.TradeOrderRecordPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class TradeOrderRecordFragment_MembersInjector implements MembersInjector<TradeOrderRecordFragment> {
    private final Provider<TradeOrderRecordPresenter> presenterProvider;

    private final Provider<TradeOrderRecordPresenter> mTradeOrderRecordPresenterProvider;

    public TradeOrderRecordFragment_MembersInjector(
            Provider<TradeOrderRecordPresenter> presenterProvider,
            Provider<TradeOrderRecordPresenter> mTradeOrderRecordPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.mTradeOrderRecordPresenterProvider = mTradeOrderRecordPresenterProvider;
    }

    public static MembersInjector<TradeOrderRecordFragment> create(
            Provider<TradeOrderRecordPresenter> presenterProvider,
            Provider<TradeOrderRecordPresenter> mTradeOrderRecordPresenterProvider) {
        return new TradeOrderRecordFragment_MembersInjector(presenterProvider, mTradeOrderRecordPresenterProvider);
    }

    /**
     * Static, with the target field recorded in the annotation, so the assignment needs no
     * injector instance.
     */
    @InjectedFieldSignature("com.smart.dntz.ui.fragment.TradeOrderRecordFragment.presenter")
    public static void injectPresenter(TradeOrderRecordFragment instance,
            TradeOrderRecordPresenter mTradeOrderRecordPresenter) {
        instance.presenter = mTradeOrderRecordPresenter;
    }

    @Override
    public void injectMembers(TradeOrderRecordFragment instance) {
        // The base field is written before the subclass field; each provider is asked separately,
        // so scoping decides whether both fields hold the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        injectPresenter(instance, this.mTradeOrderRecordPresenterProvider.get());
    }
}
