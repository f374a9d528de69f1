/*
 * Supplies a PhotoListState by calling PhotoListModule.providePhotoListState through
 * proxyProvidePhotoListState, which throws NullPointerException if the result is null. get and
 * provideInstance only forward, and create wraps one module in a new factory.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.presenter.photo.PhotoListState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoListModule_ProvidePhotoListStateFactory implements Factory<PhotoListState> {
  private final PhotoListModule module;

  public PhotoListModule_ProvidePhotoListStateFactory(PhotoListModule module) {
    this.module = module;
  }

  @Override
  public PhotoListState get() {
    return provideInstance(module);
  }

  public static PhotoListState provideInstance(PhotoListModule module) {
    return proxyProvidePhotoListState(module);
  }

  public static PhotoListModule_ProvidePhotoListStateFactory create(PhotoListModule module) {
    return new PhotoListModule_ProvidePhotoListStateFactory(module);
  }

  /**
   * The module constructs a new PhotoListState on every call, so repeated invocations do not share
   * state.
   */
  public static PhotoListState proxyProvidePhotoListState(PhotoListModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoListState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
