package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Stand-in for MVPArms' {@code IRepositoryManager}: hands out Retrofit service instances.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
