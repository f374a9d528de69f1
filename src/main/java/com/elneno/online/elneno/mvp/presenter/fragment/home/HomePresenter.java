/*
 * Presenter that gets a HomeFragmentAdapter injected alongside the same four services as the other
 * home presenter, and fills that adapter from the model. setAdapter looks up a stored query by
 * key, asks the model for rows and replaces the adapter's contents with them. onDestroy releases
 * four of the services.
 */
package com.elneno.online.elneno.mvp.presenter.fragment.home;

import android.app.Application;

import com.elneno.online.elneno.app.ConstantSQL;
import com.elneno.online.elneno.mvp.contract.fragment.home.HomeContract;
import com.elneno.online.elneno.mvp.model.entity.HomeFragmentAdapterBean;
import com.elneno.online.elneno.mvp.ui.adapter.HomeFragmentAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    HomeFragmentAdapter mAdapter;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);

    }


    /**
     * Works synchronously: the model returns the list directly, so the caller waits for the query.
     * mAdapter must already be injected, or the last step throws a NullPointerException.
     */
    public void setAdapter(){
        String query=ConstantSQL.getSQL("homeQuery");
        List<HomeFragmentAdapterBean> beans=mModel.getData(query);
        mAdapter.setNewData(beans);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
