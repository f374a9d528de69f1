/*
 * Dagger factory that obtains the HomeFragmentAdapter from HomeModule.provideListAdapter; get,
 * provideInstance and proxyProvideListAdapter are a straight chain with no state beyond the
 * module.
 */
package com.elneno.online.elneno.di.module.fragment.home;

import com.elneno.online.elneno.mvp.ui.adapter.HomeFragmentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideListAdapterFactory implements Factory<HomeFragmentAdapter> {
    private final HomeModule module;

    public HomeModule_ProvideListAdapterFactory(HomeModule module) {
        this.module = module;
    }

    @Override
    public HomeFragmentAdapter get() {
        return provideInstance(module);
    }

    public static HomeFragmentAdapter provideInstance(HomeModule module) {
        return proxyProvideListAdapter(module);
    }

    public static HomeModule_ProvideListAdapterFactory create(HomeModule module) {
        return new HomeModule_ProvideListAdapterFactory(module);
    }

    public static HomeFragmentAdapter proxyProvideListAdapter(HomeModule instance) {
        // Whether a call yields a new or a shared adapter depends on provideListAdapter and any
        // scoping applied around this factory; a null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
