/*
 * Writes the seven field dependencies of PhotoListPresenter. An instance holds one provider per
 * field, and injectMembers pulls one value from each and passes it to a static setter.
 * PhotoListPresenter_Factory calls the same static setters directly after constructing the
 * presenter, so both paths assign the fields identically. The setters write the presenter's fields
 * directly, so they rely on those fields being visible from this package.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import android.app.Application;

import com.elneno.online.elneno.mvp.ui.adapter.PhotoLisHeadtAdapter;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoListFootAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoListPresenter_MembersInjector implements MembersInjector<PhotoListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<PhotoListFootAdapter> mAdapterFootProvider;

  private final Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider;

  private final Provider<PhotoListState> photoListStateProvider;

  // Keeps the providers for later; values are fetched only inside injectMembers.
  public PhotoListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<PhotoListFootAdapter> mAdapterFootProvider,
      Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider,
      Provider<PhotoListState> photoListStateProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterFootProvider = mAdapterFootProvider;
    this.mAdapterHeaderProvider = mAdapterHeaderProvider;
    this.photoListStateProvider = photoListStateProvider;
  }

  // Static way to build the injector, equivalent to the constructor with the same seven providers.
  public static MembersInjector<PhotoListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<PhotoListFootAdapter> mAdapterFootProvider,
      Provider<PhotoLisHeadtAdapter> mAdapterHeaderProvider,
      Provider<PhotoListState> photoListStateProvider) {
    return new PhotoListPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterFootProvider, mAdapterHeaderProvider, photoListStateProvider);
  }

  // Order is error handler, application, image loader, app manager, foot adapter, header adapter,
  // state. Each provider is queried once per call, so injecting the same presenter twice
  // overwrites every field with what the providers then return.
  @Override
  public void injectMembers(PhotoListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapterFoot(instance, mAdapterFootProvider.get());
    injectMAdapterHeader(instance, mAdapterHeaderProvider.get());
    injectPhotoListState(instance, photoListStateProvider.get());
  }

  // Each static setter plainly assigns the field with no null check, so passing null clears it.
  public static void injectMErrorHandler(PhotoListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PhotoListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PhotoListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PhotoListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  // Sets the footer adapter the presenter holds alongside the header adapter below.
  public static void injectMAdapterFoot(PhotoListPresenter instance,
      PhotoListFootAdapter mAdapterFoot) {
    instance.mAdapterFoot = mAdapterFoot;
  }

  public static void injectMAdapterHeader(PhotoListPresenter instance,
      PhotoLisHeadtAdapter mAdapterHeader) {
    instance.mAdapterHeader = mAdapterHeader;
  }

  // Sets the PhotoListState field, the last dependency written both here and by the factory.
  public static void injectPhotoListState(PhotoListPresenter instance,
      PhotoListState photoListState) {
    instance.photoListState = photoListState;
  }
}
