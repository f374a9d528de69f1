/*
 * Supplies PhotoSearchContract.View by calling PhotoSearchModule.providePhotoSearchView through a
 * null check that throws NullPointerException with a fixed message. get and provideInstance
 * forward to proxyProvidePhotoSearchView, and create wraps one module.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoSearchModule_ProvidePhotoSearchViewFactory implements Factory<PhotoSearchContract.View> {
  private final PhotoSearchModule module;

  public PhotoSearchModule_ProvidePhotoSearchViewFactory(PhotoSearchModule module) {
    this.module = module;
  }

  @Override
  public PhotoSearchContract.View get() {
    return provideInstance(module);
  }

  public static PhotoSearchContract.View provideInstance(PhotoSearchModule module) {
    return proxyProvidePhotoSearchView(module);
  }

  public static PhotoSearchModule_ProvidePhotoSearchViewFactory create(PhotoSearchModule module) {
    return new PhotoSearchModule_ProvidePhotoSearchViewFactory(module);
  }

  /**
   * The module returns the view given to its constructor, so a null view there makes this call
   * throw.
   */
  public static PhotoSearchContract.View proxyProvidePhotoSearchView(PhotoSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoSearchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
