/*
 * Writes the Gson and Application fields of an existing PhotoSearchModel. injectMembers reads both
 * providers, and the static setters are shared with PhotoSearchModel_Factory, which calls them
 * after construction.
 */
package com.elneno.online.elneno.mvp.model.photo;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an existing PhotoSearchModel. Each injectMembers call pulls a value
 * from each provider.
 */
public final class PhotoSearchModel_MembersInjector
    implements MembersInjector<PhotoSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoSearchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PhotoSearchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PhotoSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PhotoSearchModel instance) {
    // The order is Gson, then Application. A throwing provider stops the rest, leaving any field
    // already set in place.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PhotoSearchModel instance, Gson mGson) {
    // Assigns the field directly; a null value or a second call simply overwrites it.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PhotoSearchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
