package com.smart.dntz;

import com.jess.arms.base.c_2;
import com.smart.dntz.mvp.presenter.MainPresenter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import z3.g_2;

/**
 * Injects MainActivity's presenter twice: through c_2.b for one field, and into mMainPresenter.
 */
@dagger.internal.e_2
public final class MainActivityMembersInjector implements g_2<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<MainPresenter> mMainPresenterProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mMainPresenterProvider = mMainPresenterProvider;
  }

  public static g_2<MainActivity> create(Provider<MainPresenter> presenterProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    return new MainActivityMembersInjector(presenterProvider, mMainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Two separate provider calls. Whether both fields get the same MainPresenter depends on the
    // binding's scope.
    c_2.b(instance, presenterProvider.get());
    injectMainPresenter(instance, mMainPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.MainActivity.mMainPresenter")
  public static void injectMainPresenter(MainActivity instance, MainPresenter mMainPresenter) {
    instance.mMainPresenter = mMainPresenter;
  }
}
