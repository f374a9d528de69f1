/*
 * Dagger factory for LoadContract.View that hands back the view stored in the given LoadModule via
 * provideInstance and proxyProvideLoadView, with no state beyond the module.
 */
package com.elneno.online.elneno.di.module.load;

import com.elneno.online.elneno.mvp.contract.load.LoadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadModule_ProvideLoadViewFactory implements Factory<LoadContract.View> {
    private final LoadModule module;

    public LoadModule_ProvideLoadViewFactory(LoadModule module) {
        this.module = module;
    }

    @Override
    public LoadContract.View get() {
        return provideInstance(module);
    }

    public static LoadContract.View provideInstance(LoadModule module) {
        return proxyProvideLoadView(module);
    }

    public static LoadModule_ProvideLoadViewFactory create(LoadModule module) {
        return new LoadModule_ProvideLoadViewFactory(module);
    }

    public static LoadContract.View proxyProvideLoadView(LoadModule instance) {
        // A LoadModule constructed with a null view causes a NullPointerException here on first
        // request instead of injecting null.
        return Preconditions.checkNotNull(instance.provideLoadView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
