package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.InjectedFieldSignature;

/**
 * Stand-in for the Dagger-generated injector of BaseFragment's {@code mPresenter}; subclass
 * injectors call it.
 */
@dagger.internal.DaggerGenerated
public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    @InjectedFieldSignature("com.jess.arms.base.BaseFragment.mPresenter")
    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
