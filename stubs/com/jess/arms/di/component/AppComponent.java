package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Stand-in for MVPArms' {@code AppComponent}: the app-wide objects, one instance each. Built by
 * BaseApplication from GlobalConfigModule; the app's Dagger components take it as a dependency.
 */
public interface AppComponent {
    Application application();

    Gson gson();

    OkHttpClient okHttpClient();

    Retrofit retrofit();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();
}
