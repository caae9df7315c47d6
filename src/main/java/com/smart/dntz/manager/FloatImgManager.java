/*
 * Fetches the floating advertisement from the server and caches it in one lazily created instance.
 * loadFloatImg requests it on an io thread and stores the response data on the main thread.
 * getFloatImg returns null until a response has arrived.
 */
package com.smart.dntz.manager;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.smart.dntz.App;
import com.smart.dntz.bean.FloatImgBean;

import app.api.ApiService;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 维护浮窗广告数据
 */
public class FloatImgManager {

    /**
     * Checked twice in getInstance under a class lock so that only one instance is created.
     */
    private static FloatImgManager instance;

    private IRepositoryManager repositoryManager;
    private RxErrorHandler errorHandler;

    private FloatImgBean floatImg;

    private FloatImgManager() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
        repositoryManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
    }

    public static FloatImgManager getInstance() {
        if (instance == null) {
            synchronized (FloatImgManager.class) {
                if (instance == null) {
                    instance = new FloatImgManager();
                }
            }
        }
        return instance;
    }

    public FloatImgBean getFloatImg() {
        return floatImg;
    }

    public void loadFloatImg() {
        //获取浮窗广告
        repositoryManager.obtainRetrofitService(ApiService.class).getFloatImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<FloatImgBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull ResultBean<FloatImgBean> floatImgBean) {
                // The response data replaces the cached bean whatever it holds, including null, so
                // an empty response clears an earlier advertisement.
                setFloatImg(floatImgBean.getData());
            }
        });
    }

    /**
     * Public, so callers can also replace or clear the cached advertisement directly.
     */
    public void setFloatImg(FloatImgBean floatImg) {
        this.floatImg = floatImg;
    }
}
