/*
 * RxCache provider interface: getUsers wraps a user-list Observable and caches its result per
 * DynamicKey, evicting when the EvictProvider asks. It returns a Reply carrying the data and where
 * it came from.
 */
package com.elneno.online.elneno.mvp.model.api.cache;

import com.elneno.online.elneno.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {

    /**
     * Cached entries expire two minutes after they are stored.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried,
                                            EvictProvider evictProvider);
}
