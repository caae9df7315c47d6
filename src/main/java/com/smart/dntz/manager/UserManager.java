package com.smart.dntz.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.net.bean.UserBean;
import cn.smart.base.utils.SpUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;
import com.smart.dntz.bean.CouponBean;
import com.smart.dntz.bean.UserExperienceBean;

import app.api.ApiService;

import event.LoginStatusEvent;
import event.UpdateProfitInfoEvent;
import event.UserExperienceInfoUpdateEvent;
import event.UserInfoEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态、token 与用户信息。The session (token and the last user info) is kept in SpUtils,
 * so it survives a restart; login and logout post {@link LoginStatusEvent}, a loaded user info
 * posts {@link UserInfoEvent}.
 */
public class UserManager {
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_USER_INFO = "key_user_info";

    private static volatile UserManager instance;

    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler errorHandler;
    private final Gson gson = new Gson();

    private volatile String token;
    private volatile UserBean userInfo;
    private volatile UserExperienceBean userExperience;
    private volatile List<CouponBean> couponList = new ArrayList<>();

    private UserManager() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
        repositoryManager = appComponent.repositoryManager();
        errorHandler = appComponent.rxErrorHandler();
        // Restored at once, so isLogin and getToken are right before init runs.
        restoreUser();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called at start (App.initManagers): restores the saved session and, when logged in, reloads
     * the user's info.
     */
    public void init() {
        restoreUser();
        refreshUserInfo();
    }

    /**
     * Reads the saved token and user info back from SpUtils; unreadable info counts as none.
     */
    public void restoreUser() {
        token = SpUtils.getString(KEY_TOKEN, "");
        String json = SpUtils.getString(KEY_USER_INFO, "");
        UserBean saved = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                saved = gson.fromJson(json, UserBean.class);
            } catch (JsonParseException ignored) {
                // left null: the next refreshUserInfo fills it
            }
        }
        userInfo = saved;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    /** The new-user flow (sign-up and sign-in) is done once logged in. */
    public boolean isNewUserCompleted() {
        return isLogin();
    }

    /**
     * The token sent as "Authorization", or "" when logged out.
     */
    public String getToken() {
        return token;
    }

    /**
     * The last loaded user info; null when logged out or before the first load.
     */
    public UserBean getUserInfo() {
        return userInfo;
    }

    /**
     * Keeps the token of a successful sign-in and loads the user's info; the login is posted once
     * the info is kept, since LoginStatusEvent's handlers read it.
     */
    public void login(String token) {
        this.token = token;
        SpUtils.putString(KEY_TOKEN, token);
        loadUserInfo(true);
    }

    /**
     * Forgets the token and the user's info and posts the logout.
     */
    public void logout() {
        token = "";
        userInfo = null;
        SpUtils.putString(KEY_TOKEN, null);
        SpUtils.putString(KEY_USER_INFO, null);
        EventBus.getDefault().post(new LoginStatusEvent(false));
    }

    /**
     * Loads user/info when logged in; on success keeps and saves it and posts UserInfoEvent (on the
     * main thread). Errors go to the shared RxErrorHandler and keep the previous info.
     */
    public void refreshUserInfo() {
        loadUserInfo(false);
    }

    /** As refreshUserInfo; with postLogin, posts LoginStatusEvent(true) before UserInfoEvent. */
    private void loadUserInfo(boolean postLogin) {
        if (!isLogin()) {
            return;
        }
        String requestToken = token;
        repositoryManager.obtainRetrofitService(ApiService.class).getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ResultBean<UserBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull ResultBean<UserBean> result) {
                // An answer that arrives after a logout or a new login is dropped.
                if (result.getData() == null || !TextUtils.equals(requestToken, token)) {
                    return;
                }
                userInfo = result.getData();
                SpUtils.putString(KEY_USER_INFO, gson.toJson(userInfo));
                if (postLogin) {
                    EventBus.getDefault().post(new LoginStatusEvent(true));
                }
                EventBus.getDefault().post(new UserInfoEvent());
            }
        });
    }

    /**
     * The user's level, experience and points as last loaded (the Mine tab loads them); null before.
     */
    public UserExperienceBean getUserExperience() {
        return userExperience;
    }

    /**
     * Keeps the loaded experience and posts UserExperienceInfoUpdateEvent.
     */
    public void setUserExperience(UserExperienceBean userExperience) {
        this.userExperience = userExperience;
        EventBus.getDefault().post(new UserExperienceInfoUpdateEvent());
    }

    /**
     * The user's available coupons as last loaded (the Mine tab loads them); never null.
     */
    public List<CouponBean> getCouponList() {
        return couponList;
    }

    /**
     * Keeps the loaded coupons (null: none) and posts UpdateProfitInfoEvent.
     */
    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList == null ? new ArrayList<>() : couponList;
        EventBus.getDefault().post(new UpdateProfitInfoEvent());
    }
}
