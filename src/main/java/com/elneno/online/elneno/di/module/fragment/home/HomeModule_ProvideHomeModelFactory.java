/*
 * Dagger factory for HomeContract.Model: get resolves a HomeModel from the injected provider and
 * hands it to HomeModule.provideHomeModel, whose result is null-checked before return. The static
 * provideInstance and proxyProvideHomeModel let callers use the same path without an instance of
 * this factory.
 */
package com.elneno.online.elneno.di.module.fragment.home;

import com.elneno.online.elneno.mvp.contract.fragment.home.HomeContract;
import com.elneno.online.elneno.mvp.model.fragment.home.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
    private final HomeModule module;
    private final Provider<HomeModel> modelProvider;

    public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static HomeContract.Model provideInstance(HomeModule module, Provider<HomeModel> modelProvider) {
        // The provider is queried on every call, so this factory holds no model instance of its
        // own.
        return proxyProvideHomeModel(module, modelProvider.get());
    }

    public static HomeModule_ProvideHomeModelFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
        return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
    }

    public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
        // A null result fails with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
