/*
 * Builds HomeAllPresenter instances from six providers: the model and view feed the constructor,
 * and the other four fill the presenter's injected fields through the static setters of
 * HomeAllPresenter_MembersInjector. get delegates to provideInstance, which can also be called
 * directly with the same providers. create wraps the providers in a factory, and
 * newHomeAllPresenter builds a bare presenter without the field services.
 */
package com.elneno.online.elneno.mvp.presenter.fragment.home;

import android.app.Application;

import com.elneno.online.elneno.mvp.contract.fragment.home.HomeAllContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeAllPresenter_Factory implements Factory<HomeAllPresenter> {
  private final Provider<HomeAllContract.Model> modelProvider;

  private final Provider<HomeAllContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * The parameters come in a different order than the fields are declared (Application before
   * AppManager). create and provideInstance use this same order, so any caller must follow it.
   */
  public HomeAllPresenter_Factory(
      Provider<HomeAllContract.Model> modelProvider,
      Provider<HomeAllContract.View> rootViewProvider,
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
  public HomeAllPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static HomeAllPresenter provideInstance(
      Provider<HomeAllContract.Model> modelProvider,
      Provider<HomeAllContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first because the setters need an instance. The four services are then
    // assigned in a fixed order (error handler, application, image loader, app manager), and each
    // provider is queried once per presenter.
    HomeAllPresenter instance =
        new HomeAllPresenter(modelProvider.get(), rootViewProvider.get());
    HomeAllPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomeAllPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomeAllPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomeAllPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static HomeAllPresenter_Factory create(
      Provider<HomeAllContract.Model> modelProvider,
      Provider<HomeAllContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HomeAllPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only the constructor runs here, so the four service fields stay null until something injects
   * them.
   */
  public static HomeAllPresenter newHomeAllPresenter(
      HomeAllContract.Model model, HomeAllContract.View rootView) {
    return new HomeAllPresenter(model, rootView);
  }
}
