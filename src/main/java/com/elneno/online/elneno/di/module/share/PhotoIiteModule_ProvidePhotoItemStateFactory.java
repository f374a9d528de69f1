/*
 * Dagger factory for PhotoItemState: each get call goes through provideInstance and the proxy to
 * PhotoIiteModule.providePhotoItemState, which builds a new instance.
 */
package com.elneno.online.elneno.di.module.share;

import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoIiteModule_ProvidePhotoItemStateFactory implements Factory<PhotoItemState> {
  private final PhotoIiteModule module;

  public PhotoIiteModule_ProvidePhotoItemStateFactory(PhotoIiteModule module) {
    this.module = module;
  }

  @Override
  public PhotoItemState get() {
    // This returns a new PhotoItemState on each call; reuse within one activity comes only from
    // the component caching this binding under @ActivityScope.
    return provideInstance(module);
  }

  public static PhotoItemState provideInstance(PhotoIiteModule module) {
    return proxyProvidePhotoItemState(module);
  }

  public static PhotoIiteModule_ProvidePhotoItemStateFactory create(PhotoIiteModule module) {
    return new PhotoIiteModule_ProvidePhotoItemStateFactory(module);
  }

  /** Proxies {@link PhotoIiteModule#providePhotoItemState()}. */
  public static PhotoItemState proxyProvidePhotoItemState(PhotoIiteModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoItemState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
