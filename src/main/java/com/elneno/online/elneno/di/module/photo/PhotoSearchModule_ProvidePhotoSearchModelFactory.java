/*
 * Supplies PhotoSearchContract.Model by resolving a PhotoSearchModel from the injected provider
 * and passing it to PhotoSearchModule.providePhotoSearchModel. get forwards to provideInstance,
 * which resolves the provider and calls proxyProvidePhotoSearchModel, where a null result raises
 * NullPointerException with a fixed message. Each get asks the provider again.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoSearchContract;
import com.elneno.online.elneno.mvp.model.photo.PhotoSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoSearchModule_ProvidePhotoSearchModelFactory implements Factory<PhotoSearchContract.Model> {
  private final PhotoSearchModule module;

  /**
   * Kept as a provider so the model is resolved only when get runs, not when the factory is built.
   */
  private final Provider<PhotoSearchModel> modelProvider;

  public PhotoSearchModule_ProvidePhotoSearchModelFactory(
      PhotoSearchModule module, Provider<PhotoSearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoSearchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PhotoSearchContract.Model provideInstance(
      PhotoSearchModule module, Provider<PhotoSearchModel> modelProvider) {
    return proxyProvidePhotoSearchModel(module, modelProvider.get());
  }

  public static PhotoSearchModule_ProvidePhotoSearchModelFactory create(
      PhotoSearchModule module, Provider<PhotoSearchModel> modelProvider) {
    return new PhotoSearchModule_ProvidePhotoSearchModelFactory(module, modelProvider);
  }

  /**
   * Example: the provider yields model M, the module returns M unchanged as the Model, and the
   * null check passes; it throws only if M was null.
   */
  public static PhotoSearchContract.Model proxyProvidePhotoSearchModel(
      PhotoSearchModule instance, PhotoSearchModel model) {
    return Preconditions.checkNotNull(
        instance.providePhotoSearchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
