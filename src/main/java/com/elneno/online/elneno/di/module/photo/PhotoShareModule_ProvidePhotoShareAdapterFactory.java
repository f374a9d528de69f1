/*
 * Supplies a PhotoShareAdapter by calling PhotoShareModule.providePhotoShareAdapter through a null
 * check that throws NullPointerException with a fixed message. get and provideInstance forward to
 * proxyProvidePhotoShareAdapter, and create wraps one module in a new factory.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.ui.adapter.PhotoShareAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoShareModule_ProvidePhotoShareAdapterFactory implements Factory<PhotoShareAdapter> {
  private final PhotoShareModule module;

  public PhotoShareModule_ProvidePhotoShareAdapterFactory(PhotoShareModule module) {
    this.module = module;
  }

  @Override
  public PhotoShareAdapter get() {
    return provideInstance(module);
  }

  public static PhotoShareAdapter provideInstance(PhotoShareModule module) {
    return proxyProvidePhotoShareAdapter(module);
  }

  public static PhotoShareModule_ProvidePhotoShareAdapterFactory create(PhotoShareModule module) {
    return new PhotoShareModule_ProvidePhotoShareAdapterFactory(module);
  }

  /**
   * The module constructs a new adapter on every call, so reuse depends on scoping outside this
   * class.
   */
  public static PhotoShareAdapter proxyProvidePhotoShareAdapter(PhotoShareModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoShareAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
