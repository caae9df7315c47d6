/*
 * Dagger members injector for MinePendingOrderFragment. It sets the base fragment presenter slot
 * from one provider and the fragment's presenter field from a second. The constructor and create
 * keep both providers. Each injectMembers call fetches once from each, so whether the two slots
 * hold the same object depends on the providers' scope.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.MinePendingOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MinePendingOrderFragment_MembersInjector implements MembersInjector<MinePendingOrderFragment> {
  /**
   * Used for the base class slot via BaseFragment_MembersInjector.
   */
  private final Provider<MinePendingOrderPresenter> presenterProvider;

  /**
   * Used for the presenter field via injectPresenter.
   */
  private final Provider<MinePendingOrderPresenter> mPresenterProvider;

  public MinePendingOrderFragment_MembersInjector(
      Provider<MinePendingOrderPresenter> presenterProvider,
      Provider<MinePendingOrderPresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MinePendingOrderFragment> create(
      Provider<MinePendingOrderPresenter> presenterProvider,
      Provider<MinePendingOrderPresenter> mPresenterProvider) {
    // Stores the providers; fetching happens in injectMembers.
    return new MinePendingOrderFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MinePendingOrderFragment instance) {
    // The injectMPresenter call runs first and the field assignment comes last, so the presenter field ends
    // up holding mPresenterProvider's value.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.MinePendingOrderFragment.presenter")
  public static void injectPresenter(MinePendingOrderFragment instance,
      MinePendingOrderPresenter mMinePendingOrderPresenter) {
    // Plain assignment, so the field must be accessible from this class.
    instance.presenter = mMinePendingOrderPresenter;
  }
}
