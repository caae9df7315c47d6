package com.smart.dntz.app;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * What the tasks need from outside the app's graph: the MVPArms repository manager, which
 * BaseApplication.onCreate has built by the time App.initComponent runs.
 */
@Module
public class AppModule {
    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    IRepositoryManager provideRepositoryManager() {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager();
    }
}
