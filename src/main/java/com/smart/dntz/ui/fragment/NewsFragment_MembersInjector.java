/*
 * Dagger members injector for NewsFragment that fills the base fragment presenter slot and the
 * public presenter field from two separate providers. Construction and create just store the
 * providers, and injectMembers reads each once. Whether both slots end up with one shared instance
 * depends on how the providers are scoped.
 */
package com.smart.dntz.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.smart.dntz.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  /**
   * Supplies the base class slot.
   */
  private final Provider<NewsPresenter> presenterProvider;

  /**
   * Supplies NewsFragment.presenter.
   */
  private final Provider<NewsPresenter> mPresenterProvider;

  public NewsFragment_MembersInjector(Provider<NewsPresenter> presenterProvider,
      Provider<NewsPresenter> mPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<NewsPresenter> presenterProvider,
      Provider<NewsPresenter> mPresenterProvider) {
    // Only captures the providers.
    return new NewsFragment_MembersInjector(presenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The injectMPresenter call runs first, and the field is written last from mPresenterProvider.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.smart.dntz.ui.fragment.NewsFragment.presenter")
  public static void injectPresenter(NewsFragment instance, NewsPresenter mNewsPresenter) {
    // Requires the field to stay non-private.
    instance.presenter = mNewsPresenter;
  }
}
