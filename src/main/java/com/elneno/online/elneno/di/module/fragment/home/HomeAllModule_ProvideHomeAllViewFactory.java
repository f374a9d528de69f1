/*
 * Dagger factory that yields HomeAllContract.View by calling the module's provideHomeAllView,
 * which returns the view given to that module's constructor. get, provideInstance and
 * proxyProvideHomeAllView form a straight delegation chain with no caching here.
 */
package com.elneno.online.elneno.di.module.fragment.home;

import com.elneno.online.elneno.mvp.contract.fragment.home.HomeAllContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAllModule_ProvideHomeAllViewFactory implements Factory<HomeAllContract.View> {
    private final HomeAllModule module;

    public HomeAllModule_ProvideHomeAllViewFactory(HomeAllModule module) {
        this.module = module;
    }

    @Override
    public HomeAllContract.View get() {
        return provideInstance(module);
    }

    public static HomeAllContract.View provideInstance(HomeAllModule module) {
        return proxyProvideHomeAllView(module);
    }

    public static HomeAllModule_ProvideHomeAllViewFactory create(HomeAllModule module) {
        return new HomeAllModule_ProvideHomeAllViewFactory(module);
    }

    public static HomeAllContract.View proxyProvideHomeAllView(HomeAllModule instance) {
        // If the module was built with a null view, this throws a NullPointerException when the
        // view is first requested rather than when the module is constructed.
        return Preconditions.checkNotNull(instance.provideHomeAllView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
