/*
 * Supplies the List of PhotoShareAdapterBean by calling
 * PhotoShareModule.providePhotoShareAdapterBeanList through a null check that throws
 * NullPointerException with a fixed message. get and provideInstance only forward to
 * proxyProvidePhotoShareAdapterBeanList, and create wraps one module.
 */
package com.elneno.online.elneno.di.module.photo;

import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PhotoShareModule_ProvidePhotoShareAdapterBeanListFactory implements Factory<List<PhotoShareAdapterBean>> {
  private final PhotoShareModule module;

  public PhotoShareModule_ProvidePhotoShareAdapterBeanListFactory(PhotoShareModule module) {
    this.module = module;
  }

  @Override
  public List<PhotoShareAdapterBean> get() {
    return provideInstance(module);
  }

  public static List<PhotoShareAdapterBean> provideInstance(PhotoShareModule module) {
    return proxyProvidePhotoShareAdapterBeanList(module);
  }

  public static PhotoShareModule_ProvidePhotoShareAdapterBeanListFactory create(
      PhotoShareModule module) {
    return new PhotoShareModule_ProvidePhotoShareAdapterBeanListFactory(module);
  }

  /**
   * The module returns a new empty ArrayList each time, so the null check cannot trip and each
   * invocation gives a separate list.
   */
  public static List<PhotoShareAdapterBean> proxyProvidePhotoShareAdapterBeanList(
      PhotoShareModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhotoShareAdapterBeanList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
