/*
 * Supplies a MainContract.Model on demand by taking a MainModel from the injected provider and
 * passing it to MainModule.provideMainModel. get forwards to the static provideInstance, which
 * resolves the provider and then calls proxyProvideMainModel. That last step throws a
 * NullPointerException with a fixed message if the module returns null. Each get call asks the
 * provider again, so any reuse of one MainModel depends on that provider.
 */
package com.elneno.online.elneno.di.module.main;

import com.elneno.online.elneno.mvp.contract.main.MainContract;
import com.elneno.online.elneno.mvp.model.main.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  /**
   * Resolved on every get and not at construction, so building this factory does not build a
   * MainModel.
   */
  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainContract.Model provideInstance(
      MainModule module, Provider<MainModel> modelProvider) {
    return proxyProvideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static MainContract.Model proxyProvideMainModel(
      MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
