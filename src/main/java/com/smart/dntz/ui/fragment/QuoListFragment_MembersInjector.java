/*
 * Dagger members injector for QuoListFragment, using QuotationListPresenter for both of its
 * presenter slots. presenterProvider fills the base fragment slot through
 * BaseFragment_MembersInjector. mQuotationListPresenterProvider fills the fragment's presenter
 * field. Both providers are stored on construction and read once each per injectMembers call.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.QuotationListPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class QuoListFragment_MembersInjector implements MembersInjector<QuoListFragment> {
  /**
   * Source for the base class presenter slot.
   */
  private final Provider<QuotationListPresenter> presenterProvider;

  /**
   * Source for the fragment's presenter field.
   */
  private final Provider<QuotationListPresenter> mQuotationListPresenterProvider;

  public QuoListFragment_MembersInjector(Provider<QuotationListPresenter> presenterProvider,
      Provider<QuotationListPresenter> mQuotationListPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mQuotationListPresenterProvider = mQuotationListPresenterProvider;
  }

  public static MembersInjector<QuoListFragment> create(
      Provider<QuotationListPresenter> presenterProvider,
      Provider<QuotationListPresenter> mQuotationListPresenterProvider) {
    // Keeps the providers without calling them.
    return new QuoListFragment_MembersInjector(presenterProvider, mQuotationListPresenterProvider);
  }

  @Override
  public void injectMembers(QuoListFragment instance) {
    // Order matters: the field assignment runs last, so presenter keeps
    // mQuotationListPresenterProvider's value.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mQuotationListPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.QuoSubscribeListFragment.presenter")
  public static void injectPresenter(QuoListFragment instance,
      QuotationListPresenter mQuotationListPresenter) {
    // Direct write, so the field on QuoListFragment must stay accessible here.
    instance.presenter = mQuotationListPresenter;
  }
}
