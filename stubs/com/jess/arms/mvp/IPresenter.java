package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms' {@code IPresenter}; its view calls onDestroy when it is destroyed.
 */
public interface IPresenter {
    void onDestroy();
}
