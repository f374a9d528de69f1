/*
 * Builds a PhotoSharePresenter for Dagger. The constructor receives the model and view, then the
 * six field dependencies are set through PhotoSharePresenter_MembersInjector's static setters. get
 * and provideInstance run the same steps, one from the stored providers and one from providers
 * passed in, and each call creates a new presenter with every field set. newPhotoSharePresenter
 * runs only the constructor and leaves the injected fields unset.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import android.app.Application;

import com.elneno.online.elneno.mvp.contract.photo.PhotoShareContract;
import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoShareAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers are kept instead of values, so every get call reads them again. Whether the same
 * objects come back depends on each provider.
 */
public final class PhotoSharePresenter_Factory implements Factory<PhotoSharePresenter> {
    private final Provider<PhotoShareContract.Model> modelProvider;
    private final Provider<PhotoShareContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<PhotoShareAdapter> adapterProvider;
    private final Provider<List<PhotoShareAdapterBean>> listProvider;

    public PhotoSharePresenter_Factory(
            Provider<PhotoShareContract.Model> modelProvider,
            Provider<PhotoShareContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<PhotoShareAdapter> adapterProvider,
            Provider<List<PhotoShareAdapterBean>> listProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.adapterProvider = adapterProvider;
        this.listProvider = listProvider;
    }

    @Override
    public PhotoSharePresenter get() {
        // The constructor runs first, then field injection. The fields stay unset until this
        // method returns, and the presenter's constructor only passes model and view to its
        // superclass.
        PhotoSharePresenter instance = new PhotoSharePresenter(modelProvider.get(), rootViewProvider.get());
        PhotoSharePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        PhotoSharePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        PhotoSharePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        PhotoSharePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        // adapter and list are set last, after the four framework objects, matching the order used
        // in PhotoSharePresenter_MembersInjector.injectMembers.
        PhotoSharePresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
        PhotoSharePresenter_MembersInjector.injectList(instance, listProvider.get());
        return instance;
    }

    /**
     * Static form of get for callers that hold the providers themselves. Its steps mirror get line
     * for line, so a change to one must be made to both.
     */
    public static PhotoSharePresenter provideInstance(
            Provider<PhotoShareContract.Model> modelProvider,
            Provider<PhotoShareContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<PhotoShareAdapter> adapterProvider,
            Provider<List<PhotoShareAdapterBean>> listProvider) {
        PhotoSharePresenter instance = new PhotoSharePresenter(modelProvider.get(), rootViewProvider.get());
        PhotoSharePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        PhotoSharePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        PhotoSharePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        PhotoSharePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        PhotoSharePresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
        PhotoSharePresenter_MembersInjector.injectList(instance, listProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on every call; nothing is cached between calls.
     */
    public static PhotoSharePresenter_Factory create(
            Provider<PhotoShareContract.Model> modelProvider,
            Provider<PhotoShareContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<PhotoShareAdapter> adapterProvider,
            Provider<List<PhotoShareAdapterBean>> listProvider) {
        return new PhotoSharePresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider,
                adapterProvider,
                listProvider);
    }

    /**
     * Constructs without field injection. mErrorHandler, mAppManager, adapter, list and the rest
     * stay null until set, and delete or setMood would then fail on them.
     */
    public static PhotoSharePresenter newPhotoSharePresenter(
            PhotoShareContract.Model model, PhotoShareContract.View rootView) {
        return new PhotoSharePresenter(model, rootView);
    }
}
