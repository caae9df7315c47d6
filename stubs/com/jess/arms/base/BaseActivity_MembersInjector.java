package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.internal.InjectedFieldSignature;

/**
 * Stand-in for the Dagger-generated injector of BaseActivity's {@code mPresenter}; subclass
 * injectors call it.
 */
@dagger.internal.DaggerGenerated
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    @InjectedFieldSignature("com.jess.arms.base.BaseActivity.mPresenter")
    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
