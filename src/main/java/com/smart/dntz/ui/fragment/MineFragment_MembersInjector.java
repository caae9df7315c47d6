/*
 * Sets both presenter fields of a MineFragment: injectMembers hands the base fragment's presenter
 * field a value from presenterProvider, then the subclass's public presenter field a value from
 * mMinePresenterProvider.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.MinePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<MinePresenter> presenterProvider;

    private final Provider<MinePresenter> mMinePresenterProvider;

    public MineFragment_MembersInjector(
            Provider<MinePresenter> presenterProvider,
            Provider<MinePresenter> mMinePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.mMinePresenterProvider = mMinePresenterProvider;
    }

    public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider,
                                                       Provider<MinePresenter> mMinePresenterProvider) {
        return new MineFragment_MembersInjector(presenterProvider, mMinePresenterProvider);
    }

    /**
     * Assigns the field named in the annotation directly, needing only the fragment and the
     * presenter, not an injector.
     */
    @InjectedFieldSignature("com.smart.dntz.ui.fragment.MineFragment.presenter")
    public static void injectPresenter(MineFragment instance, MinePresenter mMinePresenter) {
        instance.presenter = mMinePresenter;
    }

    @Override
    public void injectMembers(MineFragment instance) {
        // The base field is set before the subclass field; each get() call is a separate request
        // to its own provider.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        injectPresenter(instance, this.mMinePresenterProvider.get());
    }
}
