/*
 * Sets UserModel's Gson and Application fields on an object that already exists. UserModel_Factory
 * also calls the two static setters right after construction, so both routes fill the same fields
 * in the same order.
 */
package com.elneno.online.elneno.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an existing UserModel. Each injectMembers call pulls a value
 * from each provider.
 */
public final class UserModel_MembersInjector
    implements MembersInjector<UserModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserModel instance) {
    // Gson is pulled and set before Application; if the Application provider throws, the Gson
    // field stays set.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UserModel instance, Gson mGson) {
    // A plain assignment with no check, so a null argument is stored and replaces any earlier
    // value.
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
