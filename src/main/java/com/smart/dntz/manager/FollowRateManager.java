/*
 * Keeps rise and fall percentages per commodity and falls back to fixed values for unknown ones.
 * The constructor restores the last list saved in SpUtils as JSON, so lookups work before any
 * network call. loadFollowRates fetches a new list, saves it and replaces the cache only when it
 * is non-empty. getFollowRate searches the cached list and builds a default bean when no entry
 * matches.
 */
package com.smart.dntz.manager;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;

import com.smart.dntz.App;
import com.smart.dntz.bean.FollowRateBean;

import app.api.ApiService;

import cn.smart.base.utils.SpUtils;

import com.google.gson.Gson;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.google.gson.reflect.TypeToken;

/**
 * 品种涨跌比例管理类
 */
public class FollowRateManager {

    private static volatile FollowRateManager instance;


    private IRepositoryManager repositoryManager;
    private RxErrorHandler errorHandler;
    /**
     * Starts as an empty, non-null list, so getFollowRate can iterate before any data is loaded.
     */
    private List<FollowRateBean> followRates = new ArrayList<>();

    private FollowRateManager() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
        repositoryManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
        //从本地恢复数据
        try {
            Gson gson = new Gson();
            String str = SpUtils.getString("follow_rate_list");
            List<FollowRateBean> list = gson.fromJson(str, new TypeToken<List<FollowRateBean>>() {
            }.getType());
            setFollowRates(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static FollowRateManager getInstance() {
        if (instance == null) {
            synchronized (FollowRateManager.class) {
                if (instance == null) {
                    instance = new FollowRateManager();
                }
            }
        }
        return instance;
    }


    /**
     * A null or empty list never replaces the cache, so a blank response cannot erase rates that
     * were already loaded.
     */
    private void setFollowRates(List<FollowRateBean> followRates) {
        if (followRates != null && !followRates.isEmpty()) {
            this.followRates = followRates;
        }
    }

    /**
     * Linear search that ignores case when comparing commodity ids. Example: a pid with no match
     * returns a new bean with upPercent 55 and downPercent 45, built again on each call.
     */
    public FollowRateBean getFollowRate(String pid) {
        for (FollowRateBean bean : followRates) {
            if (bean.getCommodityId().equalsIgnoreCase(pid)) {
                return bean;
            }
        }
        //没有返回默认值
        FollowRateBean defaultBean = new FollowRateBean();
        defaultBean.setDownPercent(45);
        defaultBean.setUpPercent(55);
        return defaultBean;
    }


    public void loadFollowRates() {
        repositoryManager.obtainRetrofitService(ApiService.class).getFollowRates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<List<FollowRateBean>>>(errorHandler) {
            @Override
            public void onNext(@NonNull ResultBean<List<FollowRateBean>> listResultBean) {
                List<FollowRateBean> list = listResultBean.getData();
                if (list != null && !list.isEmpty()) {
                    // The list is saved before the cache is replaced, so the next constructor
                    // restores this same list.
                    SpUtils.putString("follow_rate_list", new Gson().toJson(list));
                    setFollowRates(list);
                }
            }
        });
    }
}
