/*
 * Dagger factory that builds HomeAllContract.Model by pulling a HomeAllModel from its provider and
 * passing it through the module's provide method. get delegates to the static provideInstance,
 * which resolves the dependency, and proxyProvideHomeAllModel makes the actual module call with a
 * null check.
 */
package com.elneno.online.elneno.di.module.fragment.home;

import com.elneno.online.elneno.mvp.contract.fragment.home.HomeAllContract;
import com.elneno.online.elneno.mvp.model.fragment.home.HomeAllModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAllModule_ProvideHomeAllModelFactory implements Factory<HomeAllContract.Model> {
    private final HomeAllModule module;
    private final Provider<HomeAllModel> modelProvider;

    public HomeAllModule_ProvideHomeAllModelFactory(HomeAllModule module, Provider<HomeAllModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeAllContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static HomeAllContract.Model provideInstance(HomeAllModule module, Provider<HomeAllModel> modelProvider) {
        // The provider is asked anew on each call and this factory keeps no instance itself, so
        // each get returns whatever the provider yields at that moment.
        return proxyProvideHomeAllModel(module, modelProvider.get());
    }

    public static HomeAllModule_ProvideHomeAllModelFactory create(HomeAllModule module, Provider<HomeAllModel> modelProvider) {
        return new HomeAllModule_ProvideHomeAllModelFactory(module, modelProvider);
    }

    public static HomeAllContract.Model proxyProvideHomeAllModel(HomeAllModule instance, HomeAllModel model) {
        // A null from the module method raises a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideHomeAllModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
