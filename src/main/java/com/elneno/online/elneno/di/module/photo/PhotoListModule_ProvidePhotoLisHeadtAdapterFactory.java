/*
 * Produces a PhotoLisHeadtAdapter by calling PhotoListModule.providePhotoLisHeadtAdapter, wrapped
 * in a null check that throws NullPointerException with a fixed message. get and provideInstance
 * simply forward to proxyProvidePhotoLisHeadtAdapter, and create builds the factory for one
 * module.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.ui.adapter.PhotoLisHeadtAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoListModule_ProvidePhotoLisHeadtAdapterFactory implements Factory<PhotoLisHeadtAdapter> {
  private final PhotoListModule module;

  public PhotoListModule_ProvidePhotoLisHeadtAdapterFactory(PhotoListModule module) {
    this.module = module;
  }

  @Override
  public PhotoLisHeadtAdapter get() {
    return provideInstance(module);
  }

  public static PhotoLisHeadtAdapter provideInstance(PhotoListModule module) {
    return proxyProvidePhotoLisHeadtAdapter(module);
  }

  public static PhotoListModule_ProvidePhotoLisHeadtAdapterFactory create(PhotoListModule module) {
    return new PhotoListModule_ProvidePhotoLisHeadtAdapterFactory(module);
  }

  /**
   * Each call yields a new adapter because the module constructs one per call; sharing comes only
   * from scoping outside this class.
   */
  public static PhotoLisHeadtAdapter proxyProvidePhotoLisHeadtAdapter(PhotoListModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoLisHeadtAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
