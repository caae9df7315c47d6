/*
 * Dagger members injector for DiscountCouponFragment that fills the base class presenter slot and
 * the fragment's own presenter field from separate providers. The static create and the
 * constructor only keep the providers. Each injectMembers call fetches once from each provider, so
 * one shared instance or two different ones depends on provider scope.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.DiscountCouponPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DiscountCouponFragment_MembersInjector implements MembersInjector<DiscountCouponFragment> {
  /**
   * Feeds BaseFragment_MembersInjector.injectMPresenter.
   */
  private final Provider<DiscountCouponPresenter> presenterProvider;

  /**
   * Feeds the public presenter field through injectPresenter.
   */
  private final Provider<DiscountCouponPresenter> mPresenterProvider;

  public DiscountCouponFragment_MembersInjector(
      Provider<DiscountCouponPresenter> presenterProvider,
      Provider<DiscountCouponPresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscountCouponFragment> create(
      Provider<DiscountCouponPresenter> presenterProvider,
      Provider<DiscountCouponPresenter> mPresenterProvider) {
    // No providers are read here; the injector only captures them.
    return new DiscountCouponFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscountCouponFragment instance) {
    // The field is written after injectMPresenter, so its final value comes from mPresenterProvider, not
    // presenterProvider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.DiscountCouponFragment.presenter")
  public static void injectPresenter(DiscountCouponFragment instance,
      DiscountCouponPresenter mPresenter) {
    // Writes straight to the field, so it has to stay accessible to this class.
    instance.presenter = mPresenter;
  }
}
