/*
 * Dagger factory that builds LoadContract.Model by obtaining a LoadModel from its provider and
 * passing it through LoadModule.provideLoadModel. get delegates to the static provideInstance,
 * which resolves the dependency, and proxyProvideLoadModel makes the module call and null check.
 */
package com.elneno.online.elneno.di.module.load;

import com.elneno.online.elneno.mvp.contract.load.LoadContract;
import com.elneno.online.elneno.mvp.model.load.LoadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadModule_ProvideLoadModelFactory implements Factory<LoadContract.Model> {
    private final LoadModule module;
    private final Provider<LoadModel> modelProvider;

    public LoadModule_ProvideLoadModelFactory(LoadModule module, Provider<LoadModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoadContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static LoadContract.Model provideInstance(LoadModule module, Provider<LoadModel> modelProvider) {
        // The provider is called on each get; this factory caches nothing.
        return proxyProvideLoadModel(module, modelProvider.get());
    }

    public static LoadModule_ProvideLoadModelFactory create(LoadModule module, Provider<LoadModel> modelProvider) {
        return new LoadModule_ProvideLoadModelFactory(module, modelProvider);
    }

    public static LoadContract.Model proxyProvideLoadModel(LoadModule instance, LoadModel model) {
        // A null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLoadModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
