/*
 * Dagger members injector for DailyProfitFragment. It writes one provider's presenter into the
 * base fragment slot through BaseFragment_MembersInjector and another provider's presenter into
 * the public presenter field. Providers are stored at construction and queried once each per
 * injectMembers call, so any sharing of instances comes from their scope.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.DailyProfitPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DailyProfitFragment_MembersInjector implements MembersInjector<DailyProfitFragment> {
  /**
   * Source of the presenter handed to the base class injector.
   */
  private final Provider<DailyProfitPresenter> presenterProvider;

  /**
   * Source of the presenter assigned to DailyProfitFragment.presenter.
   */
  private final Provider<DailyProfitPresenter> mPresenterProvider;

  public DailyProfitFragment_MembersInjector(Provider<DailyProfitPresenter> presenterProvider,
      Provider<DailyProfitPresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DailyProfitFragment> create(
      Provider<DailyProfitPresenter> presenterProvider,
      Provider<DailyProfitPresenter> mPresenterProvider) {
    // Stores the providers only; nothing is fetched until injection.
    return new DailyProfitFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DailyProfitFragment instance) {
    // Order matters: the assignment follows injectMPresenter, so presenter keeps mPresenterProvider's value.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.DailyProfitFragment.presenter")
  public static void injectPresenter(DailyProfitFragment instance,
      DailyProfitPresenter presenter) {
    // Plain field write, which needs the field to stay non-private.
    instance.presenter = presenter;
  }
}
