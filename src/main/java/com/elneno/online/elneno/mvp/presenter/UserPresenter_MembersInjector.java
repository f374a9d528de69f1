/*
 * Fills the six injected fields of a UserPresenter that already exists, pulling one value from
 * each provider per injectMembers call. UserPresenter_Factory calls these same static setters
 * after construction, so both paths set the fields the same way. Each setter writes the field
 * directly, which needs the field to be visible from this package.
 */
package com.elneno.online.elneno.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.elneno.online.elneno.mvp.model.entity.User;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<List<User>> mUsersProvider;
    private final Provider<RecyclerView.Adapter> mAdapterProvider;

    public UserPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<List<User>> mUsersProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mUsersProvider = mUsersProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<UserPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<List<User>> mUsersProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider) {
        return new UserPresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider,
                mUsersProvider,
                mAdapterProvider);
    }

    /**
     * The fields are set in a fixed order, but none depends on another. Calling this twice on one
     * presenter replaces each field with a new value from its provider, including the list the
     * presenter fills.
     */
    @Override
    public void injectMembers(UserPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMUsers(instance, mUsersProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * The value is stored unchecked; requestUsers hands it to ErrorHandleSubscriber for each
     * request.
     */
    public static void injectMErrorHandler(UserPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(UserPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(UserPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(UserPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * This replaces the reference, not the contents: users added to an earlier list stay there and
     * are no longer seen by requestUsers.
     */
    public static void injectMUsers(UserPresenter instance, List<User> mUsers) {
        instance.mUsers = mUsers;
    }

    /**
     * The adapter set here is the one notified after each page, so it has to read the same list
     * that injectMUsers sets.
     */
    public static void injectMAdapter(UserPresenter instance, RecyclerView.Adapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
