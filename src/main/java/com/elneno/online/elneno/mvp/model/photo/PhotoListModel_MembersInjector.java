/*
 * Sets the three injectable fields of an already built PhotoListModel. It does this either all at
 * once from stored providers, or one field at a time through the static setters the factory uses
 * after construction.
 */
package com.elneno.online.elneno.mvp.model.photo;

import android.app.Application;

import com.google.gson.Gson;
import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoListModel_MembersInjector implements MembersInjector<PhotoListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<PhotoListState> photoListStateProvider;

  public PhotoListModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider,
      Provider<PhotoListState> photoListStateProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.photoListStateProvider = photoListStateProvider;
  }

  public static MembersInjector<PhotoListModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider,
      Provider<PhotoListState> photoListStateProvider) {
    return new PhotoListModel_MembersInjector(
        mGsonProvider, mApplicationProvider, photoListStateProvider);
  }

  /**
   * Asks each provider on every call, in the order Gson, Application, PhotoListState, and
   * overwrites the current fields.
   */
  @Override
  public void injectMembers(PhotoListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectPhotoListState(instance, photoListStateProvider.get());
  }

  public static void injectMGson(PhotoListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PhotoListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Assigns the package-private field directly; passing null leaves the model's grouping methods
   * unable to run.
   */
  public static void injectPhotoListState(PhotoListModel instance, PhotoListState photoListState) {
    instance.photoListState = photoListState;
  }
}
