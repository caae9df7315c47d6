package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for MVPArms' {@code GlobalConfigModule} (with its ClientModule and AppModule): the
 * options ConfigModules set, and the AppComponent built from them.
 */
public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final RequestInterceptor.Level mPrintHttpLogLevel;
    private final ResponseErrorListener mErrorListener;
    private final RetrofitConfiguration mRetrofitConfiguration;
    private final OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mPrintHttpLogLevel = builder.printHttpLogLevel;
        mErrorListener = builder.responseErrorListener;
        mRetrofitConfiguration = builder.retrofitConfiguration;
        mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Builds the app-wide objects; each is made on first use and then kept. */
    @NonNull
    public AppComponent appComponent(@NonNull Application application) {
        if (mBaseUrl == null) {
            throw new IllegalStateException("Base URL required: no ConfigModule (manifest meta-data value "
                    + "\"ConfigModule\") set GlobalConfigModule.Builder.baseurl");
        }
        return new Component(application);
    }

    /** Adds options to the Retrofit builder before the RxJava2 call adapter and Gson converter. */
    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /** Adds options to the OkHttp builder after the framework's timeouts and log interceptor. */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public static final class Builder {
        private String baseUrl;
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;
        private ResponseErrorListener responseErrorListener;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    private final class Component implements AppComponent {
        private final Application application;
        private Gson gson;
        private OkHttpClient okHttpClient;
        private Retrofit retrofit;
        private IRepositoryManager repositoryManager;
        private RxErrorHandler rxErrorHandler;

        Component(Application application) {
            this.application = application;
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public synchronized Gson gson() {
            if (gson == null) {
                // A plain Gson with no hook to adjust it, unlike MVPArms, whose Builder also takes
                // a GsonConfiguration that a ConfigModule uses to configure the GsonBuilder.
                gson = new Gson();
            }
            return gson;
        }

        @Override
        public synchronized OkHttpClient okHttpClient() {
            if (okHttpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .addNetworkInterceptor(new RequestInterceptor(mPrintHttpLogLevel));
                if (mOkhttpConfiguration != null) {
                    mOkhttpConfiguration.configOkhttp(application, builder);
                }
                okHttpClient = builder.build();
            }
            return okHttpClient;
        }

        @Override
        public synchronized Retrofit retrofit() {
            if (retrofit == null) {
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(mBaseUrl).client(okHttpClient());
                if (mRetrofitConfiguration != null) {
                    mRetrofitConfiguration.configRetrofit(application, builder);
                }
                retrofit = builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson()))
                        .build();
            }
            return retrofit;
        }

        @Override
        public synchronized IRepositoryManager repositoryManager() {
            if (repositoryManager == null) {
                repositoryManager = new RepositoryManager(retrofit());
            }
            return repositoryManager;
        }

        @Override
        public synchronized RxErrorHandler rxErrorHandler() {
            if (rxErrorHandler == null) {
                rxErrorHandler = new RxErrorHandler.Builder()
                        .with(application)
                        .responseErrorListener(mErrorListener)
                        .build();
            }
            return rxErrorHandler;
        }
    }
}
