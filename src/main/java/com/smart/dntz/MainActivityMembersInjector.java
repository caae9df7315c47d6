/*
 * Fills both presenter fields of MainActivity, each from its own provider. The framework's base
 * injector sets mPresenter, and injectMainPresenter sets the activity's presenter field. Because
 * get() is called once on each provider, whether the two fields hold the same MainPresenter
 * depends on how that binding is scoped.
 */
package com.smart.dntz;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.smart.dntz.mvp.presenter.MainPresenter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects MainActivity's presenter twice: through injectMPresenter into mPresenter, and into presenter.
 */
@dagger.internal.DaggerGenerated
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<MainPresenter> mMainPresenterProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mMainPresenterProvider = mMainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    return new MainActivityMembersInjector(presenterProvider, mMainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectMainPresenter(instance, mMainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.MainActivity.presenter")
  public static void injectMainPresenter(MainActivity instance, MainPresenter mMainPresenter) {
    // A plain assignment, so MainActivity must declare presenter as non-private; it runs after the
    // base class field has been set.
    instance.presenter = mMainPresenter;
  }
}
