/*
 * Builds PhotoListPresenter instances for Dagger. The constructor stores nine providers, and get()
 * hands them to the static provideInstance. provideInstance calls the presenter constructor with
 * the model and view, then fills seven fields through the static setters of
 * PhotoListPresenter_MembersInjector. create wraps the providers in a new factory.
 * newPhotoListPresenter calls only the constructor, so those seven fields keep their defaults
 * until something else injects them.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import android.app.Application;

import com.elneno.online.elneno.mvp.contract.photo.PhotoListContract;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoLisHeadtAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoListPresenter_Factory implements Factory<PhotoListPresenter> {
  // Supplies the model passed to the presenter constructor; rootViewProvider below supplies the
  // view, and together they are the only constructor arguments.
  private final Provider<PhotoListContract.Model> modelProvider;

  private final Provider<PhotoListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<PhotoListFootAdapter> mAdapterFootProvider;

  private final Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider;

  // Supplies the PhotoListState holding the screen's entry flag, tag ids and selections; whether
  // each get returns a shared or a fresh object depends on the binding behind this provider.
  private final Provider<PhotoListState> photoListStateProvider;

  // Only stores the providers; nothing is resolved until get is called, so a provider that fails
  // does so then, not here.
  public PhotoListPresenter_Factory(Provider<PhotoListContract.Model> modelProvider,
      Provider<PhotoListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<PhotoListFootAdapter> mAdapterFootProvider,
      Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider,
      Provider<PhotoListState> photoListStateProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterFootProvider = mAdapterFootProvider;
    this.mAdapterHeaderProvider = mAdapterHeaderProvider;
    this.photoListStateProvider = photoListStateProvider;
  }

  @Override
  public PhotoListPresenter get() {
    // Each call resolves every provider again and returns a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterFootProvider, mAdapterHeaderProvider, photoListStateProvider);
  }

  public static PhotoListPresenter provideInstance(
      Provider<PhotoListContract.Model> modelProvider,
      Provider<PhotoListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<PhotoListFootAdapter> mAdapterFootProvider,
      Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider,
      Provider<PhotoListState> photoListStateProvider) {
    // Model and view go through the constructor, so both are set before any field below is
    // written.
    PhotoListPresenter instance = new PhotoListPresenter(modelProvider.get(), rootViewProvider.get());
    // The seven field writes follow the same order as injectMembers in
    // PhotoListPresenter_MembersInjector, starting with the error handler and ending with
    // photoListState.
    PhotoListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhotoListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PhotoListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PhotoListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PhotoListPresenter_MembersInjector.injectMAdapterFoot(instance, mAdapterFootProvider.get());
    PhotoListPresenter_MembersInjector.injectMAdapterHeader(instance, mAdapterHeaderProvider.get());
    PhotoListPresenter_MembersInjector.injectPhotoListState(instance, photoListStateProvider.get());
    return instance;
  }

  // Static way to build the factory, equivalent to calling the constructor with the same nine
  // providers.
  public static PhotoListPresenter_Factory create(Provider<PhotoListContract.Model> modelProvider,
      Provider<PhotoListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<PhotoListFootAdapter> mAdapterFootProvider,
      Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider,
      Provider<PhotoListState> photoListStateProvider) {
    return new PhotoListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterFootProvider, mAdapterHeaderProvider, photoListStateProvider);
  }

  // Skips field injection: mErrorHandler, mApplication, both adapters, photoListState and the rest
  // remain null unless set afterwards.
  public static PhotoListPresenter newPhotoListPresenter(PhotoListContract.Model model,
      PhotoListContract.View rootView) {
    return new PhotoListPresenter(model, rootView);
  }
}
