/*
 * Builds PhotoSearchPresenter instances for Dagger. get() hands the six stored providers to
 * provideInstance, which constructs the presenter from the model and view. It then sets the error
 * handler, application, image loader and app manager through the static setters of
 * PhotoSearchPresenter_MembersInjector. create is the static way to make the factory, and
 * newPhotoSearchPresenter skips the field setters.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import android.app.Application;

import com.elneno.online.elneno.mvp.contract.photo.PhotoSearchContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoSearchPresenter_Factory implements Factory<PhotoSearchPresenter> {
  private final Provider<PhotoSearchContract.Model> modelProvider;

  private final Provider<PhotoSearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Stores the providers only; nothing is resolved until get is called.
  public PhotoSearchPresenter_Factory(Provider<PhotoSearchContract.Model> modelProvider,
      Provider<PhotoSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public PhotoSearchPresenter get() {
    // Every call resolves the providers again and builds a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static PhotoSearchPresenter provideInstance(
      Provider<PhotoSearchContract.Model> modelProvider,
      Provider<PhotoSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments come first, so model and view exist before the four fields are
    // written.
    PhotoSearchPresenter instance = new PhotoSearchPresenter(modelProvider.get(), rootViewProvider.get());
    PhotoSearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhotoSearchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PhotoSearchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PhotoSearchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static PhotoSearchPresenter_Factory create(
      Provider<PhotoSearchContract.Model> modelProvider,
      Provider<PhotoSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PhotoSearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Leaves mAppManager, mApplication and the other injected fields null. initAdapter and
  // startActivity dereference mAppManager, so a presenter made this way needs those fields set
  // before either is used.
  public static PhotoSearchPresenter newPhotoSearchPresenter(PhotoSearchContract.Model model,
      PhotoSearchContract.View rootView) {
    return new PhotoSearchPresenter(model, rootView);
  }
}
