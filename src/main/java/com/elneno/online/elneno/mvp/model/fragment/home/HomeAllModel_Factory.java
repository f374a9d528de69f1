/*
 * Dagger factory that builds a HomeAllModel in two steps. It first constructs the model with the
 * repository manager, then fills its Gson and Application fields through
 * HomeAllModel_MembersInjector. Each get() call asks every provider again and returns a new
 * instance; any scoping is left to whatever wraps this factory.
 */
package com.elneno.online.elneno.mvp.model.fragment.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeAllModel_Factory implements Factory<HomeAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeAllModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeAllModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Field injection has to follow construction because it writes into the object that was just
  // built. Each of the three providers is queried once per call.
  public static HomeAllModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    HomeAllModel instance = new HomeAllModel(repositoryManagerProvider.get());
    HomeAllModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeAllModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeAllModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeAllModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs the constructor only, so mGson and mApplication stay null unless they are injected
  // separately.
  public static HomeAllModel newHomeAllModel(IRepositoryManager repositoryManager) {
    return new HomeAllModel(repositoryManager);
  }
}
