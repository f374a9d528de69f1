/*
 * Builds PhotoIiteModel objects. get() calls provideInstance, which runs the constructor with the
 * repository manager and then sets the Gson and Application fields through
 * PhotoIiteModel_MembersInjector. The activity scope on PhotoIiteModel is not enforced in this
 * class; each get() yields a new model.
 */
package com.elneno.online.elneno.mvp.model.share;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PhotoIiteModel by constructor injection, then field injection. get() keeps no instance
 * of its own, so each call asks every provider again.
 */
public final class PhotoIiteModel_Factory implements Factory<PhotoIiteModel> {
  /**
   * Asked first on every build.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoIiteModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoIiteModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PhotoIiteModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are filled only after the constructor and super(repositoryManager) have run, so
    // neither can use them.
    PhotoIiteModel instance = new PhotoIiteModel(repositoryManagerProvider.get());
    PhotoIiteModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoIiteModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PhotoIiteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoIiteModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null, the same state PhotoIiteModel.onDestroy puts them in.
   */
  public static PhotoIiteModel newPhotoIiteModel(IRepositoryManager repositoryManager) {
    return new PhotoIiteModel(repositoryManager);
  }
}
