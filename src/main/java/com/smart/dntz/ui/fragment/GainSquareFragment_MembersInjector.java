/*
 * Dagger members injector for GainSquareFragment. It fills the base fragment's presenter slot from
 * presenterProvider and the fragment's public presenter field from mPresenterProvider. Providers
 * are stored on construction and each is read once per injectMembers call.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.GainSquarePresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GainSquareFragment_MembersInjector implements MembersInjector<GainSquareFragment> {
  /**
   * Provides the instance for the base class slot.
   */
  private final Provider<GainSquarePresenter> presenterProvider;

  /**
   * Provides the instance for the presenter field.
   */
  private final Provider<GainSquarePresenter> mPresenterProvider;

  public GainSquareFragment_MembersInjector(Provider<GainSquarePresenter> presenterProvider,
      Provider<GainSquarePresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GainSquareFragment> create(
      Provider<GainSquarePresenter> presenterProvider,
      Provider<GainSquarePresenter> mPresenterProvider) {
    // Captures the providers without reading them.
    return new GainSquareFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(GainSquareFragment instance) {
    // The field is assigned after injectMPresenter, so presenter ends up holding mPresenterProvider's value.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.GainSquareFragment.presenter")
  public static void injectPresenter(GainSquareFragment instance,
      GainSquarePresenter presenter) {
    // Direct assignment, relying on the field being non-private.
    instance.presenter = presenter;
  }
}
