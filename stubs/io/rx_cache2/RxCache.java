// Stand-in for RxCache (io.rx_cache2): turns a provider interface into a memory cache. Each method takes
// the Observable that loads the data, an optional DynamicKey and an optional EvictProvider; the answer of
// each method and key is kept for the method's @LifeCache (forever without one) and loaded again once it
// expires or is evicted.
package io.rx_cache2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public final class RxCache {
    private final Map<String, Object[]> mEntries = new ConcurrentHashMap<>(); // key -> {data, expiry millis}

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return provide(method, args);
                });
    }

    @SuppressWarnings("unchecked")
    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object dynamicKey = "";
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                dynamicKey = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            }
        }
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        String key = method.getDeclaringClass().getName() + "." + method.getName() + "$" + dynamicKey;
        Observable<Object> source = loader;
        boolean evictNow = evict;
        return Observable.defer(() -> {
            if (evictNow) {
                mEntries.remove(key);
            }
            Object[] entry = mEntries.get(key);
            if (entry != null && System.currentTimeMillis() < (Long) entry[1]) {
                return Observable.just(new Reply<>(entry[0]));
            }
            return source.map(data -> {
                long now = System.currentTimeMillis();
                mEntries.put(key, new Object[]{data, lifeMillis == Long.MAX_VALUE ? Long.MAX_VALUE : now + lifeMillis});
                return new Reply<>(data);
            });
        });
    }
}
