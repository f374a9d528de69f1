/*
 * Creates LoadModel objects. The IRepositoryManager provider feeds the constructor, and the Gson
 * and Application providers are then written into the new instance through
 * LoadModel_MembersInjector. Every get call repeats this, so every call returns a different model.
 */
package com.elneno.online.elneno.mvp.model.load;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadModel_Factory implements Factory<LoadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoadModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LoadModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The order is fixed: construct first, then set fields. Any code in the constructor therefore
   * sees null for mGson and mApplication.
   */
  public static LoadModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    LoadModel instance = new LoadModel(repositoryManagerProvider.get());
    LoadModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoadModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Just wraps the three providers; no dependency is fetched here.
   */
  public static LoadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoadModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without setting the injected fields, so both stay null until
   * LoadModel_MembersInjector is applied.
   */
  public static LoadModel newLoadModel(IRepositoryManager repositoryManager) {
    return new LoadModel(repositoryManager);
  }
}
