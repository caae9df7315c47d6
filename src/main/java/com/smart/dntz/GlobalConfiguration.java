/*
 * Gives the app's network setup to the framework through ConfigModule. applyOptions sets the base
 * API URL, the error handler and a silent request log. It also registers two callbacks that the
 * framework calls while building its Retrofit and OkHttp clients. Those callbacks add the
 * converter factory, the timeouts, the app interceptor, a Stetho network interceptor and
 * RetrofitUrlManager's hook. The three lifecycle methods add nothing.
 */
package com.smart.dntz;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.smart.dntz.net.NetWorkManager;

import converter.AppConverterFactory;

import handler.ResponseErrorHandler;

import interceptor.AppInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * ================================================
 * 用于提供框架配置信息
 * <p>
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {
    private static void addConverterFactory(Context context, Retrofit.Builder builder) {
        builder.addConverterFactory(AppConverterFactory.create());
    }

    /**
     * Connect timeout is 30 s and read timeout 20 s. AppInterceptor is an application interceptor
     * and runs once per call. The Stetho interceptor sits at network level and sees each network
     * request, including redirects.
     */
    private static void configureHttpClient(Context context, OkHttpClient.Builder builder) {
        //设置连接超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS);
        //设置读取超时时间
        builder.readTimeout(20, TimeUnit.SECONDS);
        //添加拦截器
        builder.addInterceptor(new AppInterceptor());
        // 添加Facebook网络调试拦截器
        builder.addNetworkInterceptor(new StethoInterceptor());
        //让 OkHttpClient 支持 Retrofit 动态 URL
        RetrofitUrlManager.getInstance().with(builder);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull com.jess.arms.di.module.GlobalConfigModule.Builder builder) {
        // Level.NONE turns off the framework's own request and response logging.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);//不打印请求日志
        // The base URL is read once, when the options are applied; later URL changes have to go
        // through RetrofitUrlManager.
        builder.baseurl(NetWorkManager.getApiUrl())  // 设置API基础URL
                .responseErrorListener(new ResponseErrorHandler())           // 设置错误处理器
                
                // 配置Retrofit的Converter工厂
                .retrofitConfiguration((context1, retrofitBuilder) -> addConverterFactory(context1, retrofitBuilder))
                
                // 配置OkHttp客户端参数
                .okhttpConfiguration((context1, clientBuilder) -> configureHttpClient(context1, clientBuilder))
                ;
    }

    /**
     * These three injection points leave their lists untouched, so the framework gets no extra
     * fragment, app or activity callbacks from here.
     */
    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<com.jess.arms.base.delegate.AppLifecycles> list) {

    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {

    }
}
