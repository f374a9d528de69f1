/*
 * Dagger factory for the contract Model binding. get() takes a PhotoIiteModel from the supplied
 * provider and passes it through PhotoIiteModule.providePhotoIiteModel. The static create and
 * provideInstance methods let the component build the factory or call it directly, and a null from
 * the module raises an error.
 */
package com.elneno.online.elneno.di.module.share;

import com.elneno.online.elneno.mvp.contract.share.PhotoIiteContract;
import com.elneno.online.elneno.mvp.model.share.PhotoIiteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoIiteModule_ProvidePhotoIiteModelFactory implements Factory<PhotoIiteContract.Model> {
  private final PhotoIiteModule module;

  private final Provider<PhotoIiteModel> modelProvider;

  public PhotoIiteModule_ProvidePhotoIiteModelFactory(PhotoIiteModule module, Provider<PhotoIiteModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoIiteContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PhotoIiteContract.Model provideInstance(PhotoIiteModule module, Provider<PhotoIiteModel> modelProvider) {
    // The provider is asked on every call, so whether each call gets a new PhotoIiteModel depends
    // on how that provider is bound.
    return proxyProvidePhotoIiteModel(module, modelProvider.get());
  }

  public static PhotoIiteModule_ProvidePhotoIiteModelFactory create(PhotoIiteModule module, Provider<PhotoIiteModel> modelProvider) {
    return new PhotoIiteModule_ProvidePhotoIiteModelFactory(module, modelProvider);
  }

  /** Proxies {@link PhotoIiteModule#providePhotoIiteModel(PhotoIiteModel)}. */
  public static PhotoIiteContract.Model proxyProvidePhotoIiteModel(PhotoIiteModule instance, PhotoIiteModel model) {
    return Preconditions.checkNotNull(
        instance.providePhotoIiteModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
