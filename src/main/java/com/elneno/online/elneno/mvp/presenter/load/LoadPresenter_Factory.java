/*
 * Builds LoadPresenter instances from six providers. The model and view go into the constructor.
 * The error handler, application, image loader and app manager are then passed to
 * LoadPresenter_MembersInjector's static inject methods. get delegates to provideInstance, create
 * wraps the providers in a new factory, and newLoadPresenter builds a presenter without any of
 * those four values.
 */
package com.elneno.online.elneno.mvp.presenter.load;

import android.app.Application;

import com.elneno.online.elneno.mvp.contract.load.LoadContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers instead of resolved values, so every get call builds and fills a new presenter.
 */
public final class LoadPresenter_Factory implements Factory<LoadPresenter> {
  private final Provider<LoadContract.Model> modelProvider;

  private final Provider<LoadContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LoadPresenter_Factory(
      Provider<LoadContract.Model> modelProvider,
      Provider<LoadContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public LoadPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static LoadPresenter provideInstance(
      Provider<LoadContract.Model> modelProvider,
      Provider<LoadContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first and the fields after, so the LoadPresenter constructor cannot use
    // the injected handler, application, loader or manager.
    LoadPresenter instance = new LoadPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is asked once per presenter. The four inject calls are independent, so their
    // order does not change the outcome.
    LoadPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LoadPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LoadPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LoadPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static LoadPresenter_Factory create(
      Provider<LoadContract.Model> modelProvider,
      Provider<LoadContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LoadPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * A presenter made here has null mErrorHandler and mApplication until the caller assigns them,
   * yet DBstart and rx use both.
   */
  public static LoadPresenter newLoadPresenter(LoadContract.Model model, LoadContract.View rootView) {
    return new LoadPresenter(model, rootView);
  }
}
