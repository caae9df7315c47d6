/*
 * Fills the two injected presenter fields of a FlowRecordFragment from two providers of the same
 * presenter type. injectMembers writes the base fragment's presenter field first and the
 * subclass's public presenter field second, each from its own provider's get() call.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.FlowRecordPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class FlowRecordFragment_MembersInjector implements MembersInjector<FlowRecordFragment> {
    private final Provider<FlowRecordPresenter> presenterProvider;

    private final Provider<FlowRecordPresenter> mFlowRecordPresenterProvider;

    public FlowRecordFragment_MembersInjector(
            Provider<FlowRecordPresenter> presenterProvider,
            Provider<FlowRecordPresenter> mFlowRecordPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.mFlowRecordPresenterProvider = mFlowRecordPresenterProvider;
    }

    public static MembersInjector<FlowRecordFragment> create(
            Provider<FlowRecordPresenter> presenterProvider,
            Provider<FlowRecordPresenter> mFlowRecordPresenterProvider) {
        return new FlowRecordFragment_MembersInjector(presenterProvider, mFlowRecordPresenterProvider);
    }

    /**
     * Static, so the field can be written without an injector instance; the annotation names the
     * exact field this method sets.
     */
    @InjectedFieldSignature("com.smart.dntz.ui.fragment.FlowRecordFragment.presenter")
    public static void injectPresenter(FlowRecordFragment instance,
            FlowRecordPresenter mFlowRecordPresenter) {
        instance.presenter = mFlowRecordPresenter;
    }

    @Override
    public void injectMembers(FlowRecordFragment instance) {
        // The base field is filled before the subclass field; whether both get one shared instance
        // depends on how the two providers are scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        injectPresenter(instance, this.mFlowRecordPresenterProvider.get());
    }
}
