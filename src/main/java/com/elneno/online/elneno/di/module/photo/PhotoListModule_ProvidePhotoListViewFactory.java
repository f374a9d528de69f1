/*
 * Supplies PhotoListContract.View by reading it from PhotoListModule.providePhotoListView through
 * a null check that throws NullPointerException with a fixed message. get and provideInstance
 * forward to proxyProvidePhotoListView, and create wraps one module.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.contract.photo.PhotoListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoListModule_ProvidePhotoListViewFactory implements Factory<PhotoListContract.View> {
  private final PhotoListModule module;

  public PhotoListModule_ProvidePhotoListViewFactory(PhotoListModule module) {
    this.module = module;
  }

  @Override
  public PhotoListContract.View get() {
    return provideInstance(module);
  }

  public static PhotoListContract.View provideInstance(PhotoListModule module) {
    return proxyProvidePhotoListView(module);
  }

  public static PhotoListModule_ProvidePhotoListViewFactory create(PhotoListModule module) {
    return new PhotoListModule_ProvidePhotoListViewFactory(module);
  }

  /**
   * The module returns the view passed to its constructor, so this throws if that view was null.
   */
  public static PhotoListContract.View proxyProvidePhotoListView(PhotoListModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
