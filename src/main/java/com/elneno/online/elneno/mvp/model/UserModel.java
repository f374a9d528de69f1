/*
 * Loads users in pages through the repository manager. getUsers builds the network call, hands it
 * to the cache service keyed by the last id, and unwraps the reply. onDestroy clears both injected
 * fields, so nothing should read them afterwards.
 */
package com.elneno.online.elneno.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.contract.UserContract;
import com.elneno.online.elneno.mvp.model.api.cache.CommonCache;
import com.elneno.online.elneno.mvp.model.api.service.UserService;
import com.elneno.online.elneno.mvp.model.entity.User;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages of the demo user list: GET /users behind the cache, one entry per last id.
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    /**
     * Page size sent with each request. A call with lastIdQueried 0 asks for 10 users, and the
     * next call passes the last id of that page.
     */
    public static final int USERS_PER_PAGE = 10;

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The users after lastIdQueried; update drops the cached page of that id and fetches it again.
     */
    @Override
    public Observable<List<User>> getUsers(int lastIdQueried, boolean update) {
        // Building this Observable sends nothing. The request runs only if the cache subscribes,
        // which it does when the key is missing or evicted.
        Observable<List<User>> users = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUsers(lastIdQueried, USERS_PER_PAGE);
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getUsers(users, new DynamicKey(lastIdQueried), new EvictProvider(update))
                .map(Reply::getData);
    }
}
