/*
 * Dagger members injector for CouponListFragment that fills two presenter slots from two
 * providers: the base fragment's mPresenter through BaseFragment_MembersInjector, then the public
 * presenter field. The constructor and create only store the providers. Each injectMembers call
 * asks each provider once, so whether both slots share one instance depends on how the providers
 * are scoped.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.CouponListPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponListFragment_MembersInjector implements MembersInjector<CouponListFragment> {
  /**
   * Supplies the value for the base class presenter slot.
   */
  private final Provider<CouponListPresenter> presenterProvider;

  /**
   * Supplies the value written to CouponListFragment.presenter.
   */
  private final Provider<CouponListPresenter> mPresenterProvider;

  public CouponListFragment_MembersInjector(
      Provider<CouponListPresenter> presenterProvider,
      Provider<CouponListPresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponListFragment> create(
      Provider<CouponListPresenter> presenterProvider,
      Provider<CouponListPresenter> mPresenterProvider) {
    // Only wraps the providers; no presenter is created until injectMembers runs.
    return new CouponListFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.CouponListFragment.presenter")
  public static void injectPresenter(CouponListFragment instance,
      CouponListPresenter mCouponListPresenter) {
    // Direct field write, so the presenter field must stay non-private.
    instance.presenter = mCouponListPresenter;
  }
}
