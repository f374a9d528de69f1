/*
 * Builds PhotoSearchModel objects. get() forwards the stored providers to provideInstance, which
 * runs the constructor with the repository manager and then sets the Gson and Application fields
 * through PhotoSearchModel_MembersInjector. create is a static shortcut for the constructor, and
 * newPhotoSearchModel skips the field step.
 */
package com.elneno.online.elneno.mvp.model.photo;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PhotoSearchModel by constructor injection, then field injection. get() keeps no instance
 * of its own, so each call asks every provider again.
 */
public final class PhotoSearchModel_Factory implements Factory<PhotoSearchModel> {
  /**
   * Read once per build, before the Gson and Application providers.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoSearchModel get() {
    // Each call builds a new object: three calls ask every provider three times and give three
    // distinct models.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PhotoSearchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model exists before its fields are set, so code that runs in its constructor cannot use
    // mGson or mApplication yet.
    PhotoSearchModel instance = new PhotoSearchModel(repositoryManagerProvider.get());
    PhotoSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PhotoSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoSearchModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, and the two injected fields are left unset.
   */
  public static PhotoSearchModel newPhotoSearchModel(IRepositoryManager repositoryManager) {
    return new PhotoSearchModel(repositoryManager);
  }
}
