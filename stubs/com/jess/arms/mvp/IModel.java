package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms' {@code IModel}; its presenter calls onDestroy when it is destroyed.
 */
public interface IModel {
    void onDestroy();
}
