package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.QuotationListPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Injector for QuoListFragment that takes two QuotationListPresenter providers. Both are read on
 * every injectMembers call.
 */
@DaggerGenerated
public final class QuoListFragment_MembersInjector implements MembersInjector<QuoListFragment> {
  private final Provider<QuotationListPresenter> presenterProvider;

  private final Provider<QuotationListPresenter> mPresenterProvider;

  public QuoListFragment_MembersInjector(Provider<QuotationListPresenter> presenterProvider,
      Provider<QuotationListPresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuoListFragment> create(
      Provider<QuotationListPresenter> presenterProvider,
      Provider<QuotationListPresenter> mPresenterProvider) {
    return new QuoListFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(QuoListFragment instance) {
    // Order matters: the field assignment runs last, so presenter keeps mPresenterProvider's
    // value.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectQuotationListPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the presenter field directly, and the given value is stored as is.
   */
  @InjectedFieldSignature("com.smart.dntz.ui.fragment.QuoListFragment.mQuotationListPresenter")
  public static void injectQuotationListPresenter(QuoListFragment instance,
      QuotationListPresenter mQuotationListPresenter) {
    instance.presenter = mQuotationListPresenter;
  }
}
