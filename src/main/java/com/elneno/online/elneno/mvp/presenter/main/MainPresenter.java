/*
 * Presenter for the main screen. It holds an error handler, app manager, image loader and
 * application, set by field injection after the constructor has passed the model and view to
 * BasePresenter, and onDestroy releases them.
 */
package com.elneno.online.elneno.mvp.presenter.main;

import android.app.Application;

import com.elneno.online.elneno.mvp.contract.main.MainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);

    }



    /**
     * The fields are cleared after the base teardown, so nothing may use them once onDestroy has
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
