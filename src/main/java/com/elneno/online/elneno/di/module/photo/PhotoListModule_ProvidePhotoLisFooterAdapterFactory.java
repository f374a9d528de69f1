/*
 * Produces a PhotoListFootAdapter by calling PhotoListModule.providePhotoLisFooterAdapter, wrapped
 * in a null check that throws NullPointerException with a fixed message. get, provideInstance and
 * proxyProvidePhotoLisFooterAdapter form a straight chain of forwarding calls, and create builds
 * the factory for one module.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoListModule_ProvidePhotoLisFooterAdapterFactory implements Factory<PhotoListFootAdapter> {
  private final PhotoListModule module;

  public PhotoListModule_ProvidePhotoLisFooterAdapterFactory(PhotoListModule module) {
    this.module = module;
  }

  @Override
  public PhotoListFootAdapter get() {
    return provideInstance(module);
  }

  public static PhotoListFootAdapter provideInstance(PhotoListModule module) {
    return proxyProvidePhotoLisFooterAdapter(module);
  }

  public static PhotoListModule_ProvidePhotoLisFooterAdapterFactory create(PhotoListModule module) {
    return new PhotoListModule_ProvidePhotoLisFooterAdapterFactory(module);
  }

  /**
   * The module builds a new adapter on each call, so every invocation returns a fresh one unless a
   * scoped provider outside this class caches it.
   */
  public static PhotoListFootAdapter proxyProvidePhotoLisFooterAdapter(
      PhotoListModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoLisFooterAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
