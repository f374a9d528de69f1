// Stand-in for MVPArms (com.jess.arms): hands out Retrofit services and RxCache-style cache services.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
