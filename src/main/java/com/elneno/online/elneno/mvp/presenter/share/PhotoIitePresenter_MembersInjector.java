/*
 * Fills the five @Inject fields of PhotoIitePresenter from providers. It can do them all at once
 * through injectMembers, or one at a time through the static inject methods that the factory
 * calls. Each static method only assigns a field. This works because those fields are
 * package-private and this class sits in the same package, so making one of them private would
 * break the assignment.
 */
package com.elneno.online.elneno.mvp.presenter.share;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoIitePresenter_MembersInjector implements MembersInjector<PhotoIitePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<PhotoItemState> photoItemStateProvider;

  /**
   * Holds the providers only; values are fetched each time injectMembers runs.
   */
  public PhotoIitePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<PhotoItemState> photoItemStateProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.photoItemStateProvider = photoItemStateProvider;
  }

  public static MembersInjector<PhotoIitePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<PhotoItemState> photoItemStateProvider) {
    return new PhotoIitePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, photoItemStateProvider);
  }

  @Override
  public void injectMembers(PhotoIitePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectPhotoItemState(instance, photoItemStateProvider.get());
  }

  /**
   * Static, so the factory can inject a single field without creating an injector object.
   */
  public static void injectMErrorHandler(PhotoIitePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PhotoIitePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PhotoIitePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PhotoIitePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectPhotoItemState(PhotoIitePresenter instance,
      PhotoItemState photoItemState) {
    instance.photoItemState = photoItemState;
  }
}
