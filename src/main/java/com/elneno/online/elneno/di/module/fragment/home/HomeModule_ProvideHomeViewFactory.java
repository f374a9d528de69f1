/*
 * Dagger factory for HomeContract.View that forwards each get to HomeModule.provideHomeView
 * through provideInstance and proxyProvideHomeView, adding only a null check.
 */
package com.elneno.online.elneno.di.module.fragment.home;

import com.elneno.online.elneno.mvp.contract.fragment.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeContract.View> {
    private final HomeModule module;

    public HomeModule_ProvideHomeViewFactory(HomeModule module) {
        this.module = module;
    }

    @Override
    public HomeContract.View get() {
        return provideInstance(module);
    }

    public static HomeContract.View provideInstance(HomeModule module) {
        return proxyProvideHomeView(module);
    }

    public static HomeModule_ProvideHomeViewFactory create(HomeModule module) {
        return new HomeModule_ProvideHomeViewFactory(module);
    }

    public static HomeContract.View proxyProvideHomeView(HomeModule instance) {
        // Whatever view HomeModule returns is passed through unchanged; a null one causes a
        // NullPointerException here instead of a null injection.
        return Preconditions.checkNotNull(instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
