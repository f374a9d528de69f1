/*
 * Presenter that pairs a HomeAllContract model and view through its base class and holds four
 * field-injected services, adding no logic beyond releasing them on destroy.
 */
package com.elneno.online.elneno.mvp.presenter.fragment.home;

import android.app.Application;

import com.elneno.online.elneno.mvp.contract.fragment.home.HomeAllContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HomeAllPresenter extends BasePresenter<HomeAllContract.Model, HomeAllContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    /**
     * The injected fields below are assigned only after this constructor returns, so they are
     * still null here.
     */
    @Inject
    public HomeAllPresenter(HomeAllContract.Model model, HomeAllContract.View rootView) {
        super(model, rootView);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after the base teardown drops this presenter's references to the services once
        // it is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
