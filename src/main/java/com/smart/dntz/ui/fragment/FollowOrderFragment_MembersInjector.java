/*
 * Fills both injected presenter fields of a FollowOrderFragment. injectMembers gives the base
 * fragment's presenter field a value from presenterProvider, then the subclass's public presenter
 * field a value from mFollowOrderPresenterProvider, one get() call per field.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.FollowOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class FollowOrderFragment_MembersInjector implements MembersInjector<FollowOrderFragment> {
    private final Provider<FollowOrderPresenter> presenterProvider;

    private final Provider<FollowOrderPresenter> mFollowOrderPresenterProvider;

    public FollowOrderFragment_MembersInjector(
            Provider<FollowOrderPresenter> presenterProvider,
            Provider<FollowOrderPresenter> mFollowOrderPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.mFollowOrderPresenterProvider = mFollowOrderPresenterProvider;
    }

    public static MembersInjector<FollowOrderFragment> create(
            Provider<FollowOrderPresenter> presenterProvider,
            Provider<FollowOrderPresenter> mFollowOrderPresenterProvider) {
        return new FollowOrderFragment_MembersInjector(presenterProvider, mFollowOrderPresenterProvider);
    }

    /**
     * Writes the field named in the annotation directly, so a caller needs only the fragment and a
     * presenter, not an injector instance.
     */
    @InjectedFieldSignature("com.smart.dntz.ui.fragment.FollowOrderFragment.presenter")
    public static void injectPresenter(FollowOrderFragment instance,
            FollowOrderPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(FollowOrderFragment instance) {
        // The base field is written first; the two get() calls are separate requests, so the
        // fields may or may not refer to one object depending on provider scoping.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        injectPresenter(instance, this.mFollowOrderPresenterProvider.get());
    }
}
