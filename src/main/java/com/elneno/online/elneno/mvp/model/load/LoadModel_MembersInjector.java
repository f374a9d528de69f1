/*
 * Sets the Gson and Application fields on an already built LoadModel. It either pulls both from
 * its providers in injectMembers or takes the values handed to its static setters.
 */
package com.elneno.online.elneno.mvp.model.load;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadModel_MembersInjector implements MembersInjector<LoadModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoadModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoadModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LoadModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again and replaces the current field values.
   */
  @Override
  public void injectMembers(LoadModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field; a null argument is stored as is.
   */
  public static void injectMGson(LoadModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LoadModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
