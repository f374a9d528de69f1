/*
 * Injects the six field dependencies of PhotoSharePresenter: four framework objects plus its
 * adapter and item list. The providers are stored once. injectMembers reads each provider and
 * passes the value to a static setter, which assigns the field directly.
 * PhotoSharePresenter_Factory calls the same static setters after constructing the presenter, so
 * both paths set the fields the same way.
 */
package com.elneno.online.elneno.mvp.presenter.photo;

import android.app.Application;

import com.elneno.online.elneno.mvp.model.entity.PhotoShareAdapterBean;
import com.elneno.online.elneno.mvp.ui.adapter.PhotoShareAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One provider per field, listed in the order the setters run.
 */
public final class PhotoSharePresenter_MembersInjector implements MembersInjector<PhotoSharePresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<PhotoShareAdapter> adapterProvider;
    private final Provider<List<PhotoShareAdapterBean>> listProvider;

    public PhotoSharePresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<PhotoShareAdapter> adapterProvider,
            Provider<List<PhotoShareAdapterBean>> listProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.adapterProvider = adapterProvider;
        this.listProvider = listProvider;
    }

    /**
     * Static factory equivalent to the constructor. It returns a new injector on every call.
     */
    public static MembersInjector<PhotoSharePresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<PhotoShareAdapter> adapterProvider,
            Provider<List<PhotoShareAdapterBean>> listProvider) {
        return new PhotoSharePresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider,
                adapterProvider,
                listProvider);
    }

    @Override
    public void injectMembers(PhotoSharePresenter instance) {
        // Each provider is asked once per call. Calling injectMembers again replaces all six
        // fields, including the list the presenter's actions index into.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectList(instance, listProvider.get());
    }

    public static void injectMErrorHandler(PhotoSharePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(PhotoSharePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(PhotoSharePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(PhotoSharePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * The presenter refreshes this adapter after it changes its list.
     */
    public static void injectAdapter(PhotoSharePresenter instance, PhotoShareAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Stores the reference, not a copy, so removals and edits the presenter makes are seen by
     * anything else holding the same list.
     */
    public static void injectList(PhotoSharePresenter instance, List<PhotoShareAdapterBean> list) {
        instance.list = list;
    }
}
