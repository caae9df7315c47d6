/*
 * Dagger members injector for HangOrderRecordFragment. It passes presenterProvider's presenter to
 * BaseFragment_MembersInjector for the base slot and assigns mPresenterProvider's presenter to the
 * public field. Both providers are only stored until injectMembers, which reads each once.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.HangOrderRecordPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class HangOrderRecordFragment_MembersInjector implements MembersInjector<HangOrderRecordFragment> {
  /**
   * Source for the base class presenter slot.
   */
  private final Provider<HangOrderRecordPresenter> presenterProvider;

  /**
   * Source for HangOrderRecordFragment.presenter.
   */
  private final Provider<HangOrderRecordPresenter> mPresenterProvider;

  public HangOrderRecordFragment_MembersInjector(
      Provider<HangOrderRecordPresenter> presenterProvider,
      Provider<HangOrderRecordPresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HangOrderRecordFragment> create(
      Provider<HangOrderRecordPresenter> presenterProvider,
      Provider<HangOrderRecordPresenter> mPresenterProvider) {
    // No instance is obtained until injection.
    return new HangOrderRecordFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HangOrderRecordFragment instance) {
    // The injectMPresenter call comes before the field assignment, so presenter holds the mPresenterProvider
    // value afterwards.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.HangOrderRecordFragment.presenter")
  public static void injectPresenter(HangOrderRecordFragment instance,
      HangOrderRecordPresenter mHangOrderRecordPresenter) {
    // Field must stay non-private for this direct write.
    instance.presenter = mHangOrderRecordPresenter;
  }
}
