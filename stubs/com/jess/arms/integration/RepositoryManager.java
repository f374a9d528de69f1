// Stand-in for MVPArms (com.jess.arms): builds one Retrofit (OkHttp, RxJava2, Gson) per base URL and
// caches the services made from it; cache services are proxies that keep each answer for its @LifeCache.
package com.jess.arms.integration;

import com.jess.arms.di.module.GlobalConfigModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rx_cache2.RxCache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final GlobalConfigModule mConfig;
    private OkHttpClient mClient;
    private final Map<String, Retrofit> mRetrofits = new ConcurrentHashMap<>();
    private final Map<String, Object> mServices = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new ConcurrentHashMap<>();
    private final RxCache mRxCache = new RxCache();

    public RepositoryManager(GlobalConfigModule config) {
        this.mConfig = config;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // The base URL is read on every call and one Retrofit is built per distinct URL; MVPArms
        // builds a single Retrofit with its base URL at start-up.
        String baseUrl = mConfig.baseUrl().url().toString();
        String key = baseUrl + "|" + service.getName();
        Object s = mServices.get(key);
        if (s == null) {
            s = retrofit(baseUrl).create(service);
            mServices.put(key, s);
        }
        return (T) s;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object s = mCacheServices.get(cache);
        if (s == null) {
            s = mRxCache.using(cache);
            mCacheServices.put(cache, s);
        }
        return (T) s;
    }

    private Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = mRetrofits.get(baseUrl);
        if (retrofit == null) {
            if (mClient == null) {
                // Only the configured interceptors are added; MVPArms' client also adds its own
                // request-logging interceptor.
                OkHttpClient.Builder b = new OkHttpClient.Builder();
                for (Interceptor i : mConfig.interceptors()) {
                    b.addInterceptor(i);
                }
                mClient = b.build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mConfig.gson()))
                    .build();
            mRetrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
