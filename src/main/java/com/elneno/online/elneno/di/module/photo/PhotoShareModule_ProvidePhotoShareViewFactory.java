/*
 * Supplies PhotoShareContract.View by calling PhotoShareModule.providePhotoShareView through a
 * null check that throws NullPointerException with a fixed message. get and provideInstance
 * forward to proxyProvidePhotoShareView, and create wraps one module.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoShareModule_ProvidePhotoShareViewFactory implements Factory<PhotoShareContract.View> {
  private final PhotoShareModule module;

  public PhotoShareModule_ProvidePhotoShareViewFactory(PhotoShareModule module) {
    this.module = module;
  }

  @Override
  public PhotoShareContract.View get() {
    return provideInstance(module);
  }

  public static PhotoShareContract.View provideInstance(PhotoShareModule module) {
    return proxyProvidePhotoShareView(module);
  }

  public static PhotoShareModule_ProvidePhotoShareViewFactory create(PhotoShareModule module) {
    return new PhotoShareModule_ProvidePhotoShareViewFactory(module);
  }

  /**
   * The module returns the view given to its constructor, so a null view there makes this call
   * throw.
   */
  public static PhotoShareContract.View proxyProvidePhotoShareView(PhotoShareModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoShareView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
