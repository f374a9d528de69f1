/*
 * Builds PhotoIitePresenter instances for Dagger from seven providers. The model and view go to
 * the constructor. The other five values are then set into fields through
 * PhotoIitePresenter_MembersInjector. Every get call asks each provider again, so each binding's
 * scope decides whether values are shared between presenters. Because field injection follows
 * construction, the injected fields are still null inside the presenter's constructor.
 */
package com.elneno.online.elneno.mvp.presenter.share;

import android.app.Application;

import com.elneno.online.elneno.mvp.contract.share.PhotoIiteContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoIitePresenter_Factory implements Factory<PhotoIitePresenter> {
  private final Provider<PhotoIiteContract.Model> modelProvider;

  private final Provider<PhotoIiteContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<PhotoItemState> photoItemStateProvider;

  /**
   * Stores the providers only; nothing is resolved until get or provideInstance runs.
   */
  public PhotoIitePresenter_Factory(Provider<PhotoIiteContract.Model> modelProvider, Provider<PhotoIiteContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<PhotoItemState> photoItemStateProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.photoItemStateProvider = photoItemStateProvider;
  }

  @Override
  public PhotoIitePresenter get() {
    // Delegates to the static builder, so the same construction path serves both a factory object
    // and direct static use.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, photoItemStateProvider);
  }

  /**
   * Order matters only in that the constructor runs first. The five inject calls each assign one
   * independent field, so their order among themselves does not change the result.
   */
  public static PhotoIitePresenter provideInstance(Provider<PhotoIiteContract.Model> modelProvider, Provider<PhotoIiteContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<PhotoItemState> photoItemStateProvider) {
    PhotoIitePresenter instance = new PhotoIitePresenter(modelProvider.get(), rootViewProvider.get());
    PhotoIitePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhotoIitePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PhotoIitePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PhotoIitePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PhotoIitePresenter_MembersInjector.injectPhotoItemState(instance, photoItemStateProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same seven providers as the constructor.
   */
  public static PhotoIitePresenter_Factory create(Provider<PhotoIiteContract.Model> modelProvider, Provider<PhotoIiteContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<PhotoItemState> photoItemStateProvider) {
    return new PhotoIitePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, photoItemStateProvider);
  }

  /**
   * Creates a presenter from the constructor arguments alone; its five injected fields stay null
   * unless a MembersInjector is applied afterwards.
   */
  public static PhotoIitePresenter newPhotoIitePresenter(PhotoIiteContract.Model model, PhotoIiteContract.View rootView) {
    return new PhotoIitePresenter(model, rootView);
  }
}
