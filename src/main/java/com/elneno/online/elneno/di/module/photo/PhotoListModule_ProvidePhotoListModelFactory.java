/*
 * Supplies PhotoListContract.Model by resolving a PhotoListModel from the injected provider and
 * passing it to PhotoListModule.providePhotoListModel. get forwards to provideInstance, which
 * resolves the provider and calls proxyProvidePhotoListModel, where a null result raises
 * NullPointerException with a fixed message.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoListContract;
import com.elneno.online.elneno.mvp.model.photo.PhotoListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoListModule_ProvidePhotoListModelFactory implements Factory<PhotoListContract.Model> {
  private final PhotoListModule module;

  /**
   * Asked again on each get, so this factory never holds a model of its own.
   */
  private final Provider<PhotoListModel> modelProvider;

  public PhotoListModule_ProvidePhotoListModelFactory(
      PhotoListModule module, Provider<PhotoListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PhotoListContract.Model provideInstance(
      PhotoListModule module, Provider<PhotoListModel> modelProvider) {
    return proxyProvidePhotoListModel(module, modelProvider.get());
  }

  public static PhotoListModule_ProvidePhotoListModelFactory create(
      PhotoListModule module, Provider<PhotoListModel> modelProvider) {
    return new PhotoListModule_ProvidePhotoListModelFactory(module, modelProvider);
  }

  /**
   * Example: provideInstance gets model M from the provider, the module returns M itself as the
   * Model, and the null check passes; it throws only when the provider yields null.
   */
  public static PhotoListContract.Model proxyProvidePhotoListModel(
      PhotoListModule instance, PhotoListModel model) {
    return Preconditions.checkNotNull(
        instance.providePhotoListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
