/*
 * Builds PhotoShareModel objects: get() runs the constructor with the repository manager and then
 * sets the Gson and Application fields via PhotoShareModel_MembersInjector. No instance is kept
 * here, so every get() makes a new model and asks each of the three providers once.
 */
package com.elneno.online.elneno.mvp.model.photo;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoShareModel_Factory implements Factory<PhotoShareModel> {
  /**
   * Asked first on each build, before the field providers.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoShareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoShareModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PhotoShareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before either field is set, so it cannot read them yet.
    PhotoShareModel instance = new PhotoShareModel(repositoryManagerProvider.get());
    PhotoShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PhotoShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoShareModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: mGson and mApplication are not filled by this path.
   */
  public static PhotoShareModel newPhotoShareModel(IRepositoryManager repositoryManager) {
    return new PhotoShareModel(repositoryManager);
  }
}
