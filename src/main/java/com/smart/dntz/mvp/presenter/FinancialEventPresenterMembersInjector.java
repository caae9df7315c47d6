/*
 * Dagger-generated members injector that fills the mErrorHandler field of a
 * FinancialEventPresenter with an RxErrorHandler taken from the provider given at construction,
 * either through injectMembers or through the static injectMErrorHandler.
 */
package com.smart.dntz.mvp.presenter;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
public final class FinancialEventPresenterMembersInjector
    implements MembersInjector<FinancialEventPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FinancialEventPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<FinancialEventPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new FinancialEventPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(FinancialEventPresenter instance) {
    // get() is called on every injection, so each presenter receives whatever instance the
    // provider yields at that moment.
    injectMErrorHandler(instance, errorHandlerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.smart.dntz.mvp.presenter.FinancialEventPresenter.mErrorHandler")
  public static void injectMErrorHandler(
      FinancialEventPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
