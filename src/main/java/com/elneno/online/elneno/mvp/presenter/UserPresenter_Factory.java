/*
 * Builds a UserPresenter: the constructor takes the model and the view, then six fields are set
 * through UserPresenter_MembersInjector's static setters. get() keeps no instance, so every call
 * asks each of the eight providers again and yields a new presenter, with fresh values unless a
 * provider itself returns a shared one. create wraps the providers in a factory, and
 * newUserPresenter runs only the constructor.
 */
package com.elneno.online.elneno.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.elneno.online.elneno.mvp.contract.UserContract;
import com.elneno.online.elneno.mvp.model.entity.User;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
    private final Provider<UserContract.Model> modelProvider;
    private final Provider<UserContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<List<User>> mUsersProvider;
    private final Provider<RecyclerView.Adapter> mAdapterProvider;

    /**
     * Callers must follow this parameter order, which create and provideInstance share. The
     * providers are only stored here; none is asked for a value until get().
     */
    public UserPresenter_Factory(
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<List<User>> mUsersProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mUsersProvider = mUsersProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    @Override
    public UserPresenter get() {
        return provideInstance(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider,
                mUsersProvider,
                mAdapterProvider);
    }

    public static UserPresenter provideInstance(
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<List<User>> mUsersProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider) {
        // Fields are set only after the constructor returns, so every injected field is still null
        // inside the constructor.
        UserPresenter instance = new UserPresenter(modelProvider.get(), rootViewProvider.get());
        UserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        UserPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        UserPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        UserPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        // Whatever list this provider returns becomes the one requestUsers reads and fills. If the
        // adapter reads a different list, notifyDataSetChanged and notifyItemRangeInserted
        // describe rows it does not hold.
        UserPresenter_MembersInjector.injectMUsers(instance, mUsersProvider.get());
        // This is the adapter that requestUsers notifies after each page.
        UserPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
        return instance;
    }

    public static UserPresenter_Factory create(
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<List<User>> mUsersProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider) {
        return new UserPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider,
                mUsersProvider,
                mAdapterProvider);
    }

    /**
     * Only the constructor runs, so the six injected fields stay null until a caller fills them,
     * e.g. with UserPresenter_MembersInjector.injectMembers. requestUsers needs mUsers and
     * mAdapter to be set.
     */
    public static UserPresenter newUserPresenter(UserContract.Model model, UserContract.View rootView) {
        return new UserPresenter(model, rootView);
    }
}
