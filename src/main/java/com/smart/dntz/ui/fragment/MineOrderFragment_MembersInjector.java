/*
 * Fills both presenter fields of a MineOrderFragment. injectMembers first sets the base fragment's
 * presenter field from presenterProvider, then the subclass's public presenter field from
 * mMineOrderPresenterProvider, with one get() call for each.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.MineOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class MineOrderFragment_MembersInjector implements MembersInjector<MineOrderFragment> {
    private final Provider<MineOrderPresenter> presenterProvider;

    private final Provider<MineOrderPresenter> mMineOrderPresenterProvider;

    public MineOrderFragment_MembersInjector(
            Provider<MineOrderPresenter> presenterProvider,
            Provider<MineOrderPresenter> mMineOrderPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.mMineOrderPresenterProvider = mMineOrderPresenterProvider;
    }

    public static MembersInjector<MineOrderFragment> create(
            Provider<MineOrderPresenter> presenterProvider,
            Provider<MineOrderPresenter> mMineOrderPresenterProvider) {
        return new MineOrderFragment_MembersInjector(presenterProvider, mMineOrderPresenterProvider);
    }

    /**
     * Static and annotated with the field it writes, so the assignment can be made without an
     * injector instance.
     */
    @InjectedFieldSignature("com.smart.dntz.ui.fragment.MineOrderFragment.presenter")
    public static void injectPresenter(MineOrderFragment instance,
            MineOrderPresenter mMineOrderPresenter) {
        instance.presenter = mMineOrderPresenter;
    }

    @Override
    public void injectMembers(MineOrderFragment instance) {
        // The base field comes first; since the two get() calls are separate, whether both fields
        // share one presenter depends on provider scoping.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        injectPresenter(instance, this.mMineOrderPresenterProvider.get());
    }
}
