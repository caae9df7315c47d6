/*
 * Dagger members injector for WeeklyProfitFragment. It injects presenterProvider's instance into
 * the base fragment slot through BaseFragment_MembersInjector and mPresenterProvider's instance
 * into the public presenter field. The providers are stored until injectMembers, which reads each
 * of them once.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.WeeklyProfitPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WeeklyProfitFragment_MembersInjector implements MembersInjector<WeeklyProfitFragment> {
  /**
   * Feeds the base class presenter slot.
   */
  private final Provider<WeeklyProfitPresenter> presenterProvider;

  /**
   * Feeds WeeklyProfitFragment.presenter.
   */
  private final Provider<WeeklyProfitPresenter> mPresenterProvider;

  public WeeklyProfitFragment_MembersInjector(Provider<WeeklyProfitPresenter> presenterProvider,
      Provider<WeeklyProfitPresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeeklyProfitFragment> create(
      Provider<WeeklyProfitPresenter> presenterProvider,
      Provider<WeeklyProfitPresenter> mPresenterProvider) {
    // Wraps the providers; nothing is fetched yet.
    return new WeeklyProfitFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WeeklyProfitFragment instance) {
    // The assignment below follows injectMPresenter, so presenter ends up with the value from
    // mPresenterProvider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.WeeklyProfitFragment.presenter")
  public static void injectPresenter(WeeklyProfitFragment instance,
      WeeklyProfitPresenter presenter) {
    // Plain field write that needs the field to stay non-private.
    instance.presenter = presenter;
  }
}
