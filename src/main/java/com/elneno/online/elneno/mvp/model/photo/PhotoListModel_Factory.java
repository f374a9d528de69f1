/*
 * Builds PhotoListModel objects from four providers. The repository manager goes to the
 * constructor, then Gson, Application and PhotoListState are set through
 * PhotoListModel_MembersInjector in that order. Each get call makes a new instance and asks every
 * provider once.
 */
package com.elneno.online.elneno.mvp.model.photo;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoListModel_Factory implements Factory<PhotoListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Supplies the state that the model's grouping methods read; without it those methods cannot
   * run.
   */
  private final Provider<PhotoListState> photoListStateProvider;

  public PhotoListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider,
      Provider<PhotoListState> photoListStateProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.photoListStateProvider = photoListStateProvider;
  }

  @Override
  public PhotoListModel get() {
    return provideInstance(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider,
        photoListStateProvider);
  }

  /**
   * The returned model is usable only after all three setters have run, since setHeadtData and
   * setFootAdapterData dereference photoListState.
   */
  public static PhotoListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider,
      Provider<PhotoListState> photoListStateProvider) {
    PhotoListModel instance = new PhotoListModel(repositoryManagerProvider.get());
    PhotoListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PhotoListModel_MembersInjector.injectPhotoListState(instance, photoListStateProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them.
   */
  public static PhotoListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider,
      Provider<PhotoListState> photoListStateProvider) {
    return new PhotoListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider, photoListStateProvider);
  }

  /**
   * Skips field injection, so photoListState stays null and the grouping methods throw
   * NullPointerException until an injector sets it.
   */
  public static PhotoListModel newPhotoListModel(IRepositoryManager repositoryManager) {
    return new PhotoListModel(repositoryManager);
  }
}
