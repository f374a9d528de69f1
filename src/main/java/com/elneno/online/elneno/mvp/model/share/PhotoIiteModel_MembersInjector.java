/*
 * Sets the Gson and Application fields of an existing PhotoIiteModel. The same static setters are
 * called by PhotoIiteModel_Factory after construction.
 */
package com.elneno.online.elneno.mvp.model.share;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an existing PhotoIiteModel. Each injectMembers call pulls a value
 * from each provider.
 */
public final class PhotoIiteModel_MembersInjector
    implements MembersInjector<PhotoIiteModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoIiteModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PhotoIiteModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PhotoIiteModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PhotoIiteModel instance) {
    // Gson first, then Application. Calling this on a model after its onDestroy fills the fields
    // that onDestroy set to null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PhotoIiteModel instance, Gson mGson) {
    // A direct assignment with no check; null or a repeated call simply overwrites the field.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PhotoIiteModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
