/*
 * Dagger factory that returns the View stored in PhotoIiteModule; get, provideInstance and
 * proxyProvidePhotoIiteView form a straight call chain ending in the module's provider method.
 */
package com.elneno.online.elneno.di.module.share;

import com.elneno.online.elneno.mvp.contract.share.PhotoIiteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoIiteModule_ProvidePhotoIiteViewFactory implements Factory<PhotoIiteContract.View> {
  private final PhotoIiteModule module;

  public PhotoIiteModule_ProvidePhotoIiteViewFactory(PhotoIiteModule module) {
    this.module = module;
  }

  @Override
  public PhotoIiteContract.View get() {
    return provideInstance(module);
  }

  public static PhotoIiteContract.View provideInstance(PhotoIiteModule module) {
    return proxyProvidePhotoIiteView(module);
  }

  public static PhotoIiteModule_ProvidePhotoIiteViewFactory create(PhotoIiteModule module) {
    return new PhotoIiteModule_ProvidePhotoIiteViewFactory(module);
  }

  /** Proxies {@link PhotoIiteModule#providePhotoIiteView()}. */
  public static PhotoIiteContract.View proxyProvidePhotoIiteView(PhotoIiteModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module holds a null
    // View, so a missing view fails at injection time rather than later.
    return Preconditions.checkNotNull(
        instance.providePhotoIiteView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
