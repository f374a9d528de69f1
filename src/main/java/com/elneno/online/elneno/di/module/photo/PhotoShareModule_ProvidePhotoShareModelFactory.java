/*
 * Supplies PhotoShareContract.Model by resolving a PhotoShareModel from the injected provider and
 * passing it to PhotoShareModule.providePhotoShareModel. get forwards to provideInstance, which
 * resolves the provider and calls proxyProvidePhotoShareModel, where a null result raises
 * NullPointerException with a fixed message. Each get asks the provider again.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.photo.PhotoShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoShareModule_ProvidePhotoShareModelFactory implements Factory<PhotoShareContract.Model> {
  private final PhotoShareModule module;

  /**
   * Kept as a provider so the model is resolved only when get runs, not at construction.
   */
  private final Provider<PhotoShareModel> modelProvider;

  public PhotoShareModule_ProvidePhotoShareModelFactory(
      PhotoShareModule module, Provider<PhotoShareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoShareContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PhotoShareContract.Model provideInstance(
      PhotoShareModule module, Provider<PhotoShareModel> modelProvider) {
    return proxyProvidePhotoShareModel(module, modelProvider.get());
  }

  public static PhotoShareModule_ProvidePhotoShareModelFactory create(
      PhotoShareModule module, Provider<PhotoShareModel> modelProvider) {
    return new PhotoShareModule_ProvidePhotoShareModelFactory(module, modelProvider);
  }

  /**
   * Example: the provider yields model M, the module returns M itself as the Model, and the check
   * passes; a null M makes it throw.
   */
  public static PhotoShareContract.Model proxyProvidePhotoShareModel(
      PhotoShareModule instance, PhotoShareModel model) {
    return Preconditions.checkNotNull(
        instance.providePhotoShareModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
